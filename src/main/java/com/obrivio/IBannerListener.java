package com.obrivio;

import android.view.View;

/**
 * Banner广告接口
 */
public interface IBannerListener extends IBaseAdListener {
	/**
	 * 加载广告
	 */
	void load(BatAdBuild pBuild);

	/**
	 * 广告位View
	 */
	View getView();

	/**
	 * 广告位ID
	 */
	void setPlacementId(String pPlacementId);

	/**
	 * 设置AdListener
	 */
	void setAdListener(IAdListener pAdListener);

	/**
	 * 释放内存
	 */
	void onClean();
}
