package com.obrivio;

/**
 * 
 * 插屏广告
 */
public interface IInterstitialListener extends IBaseAdListener {

	/**
	 * 设置placementId
	 * 
	 * @param pPlacementId
	 */
	void setPlacementId(String pPlacementId);

	void setNativeAd();

	/**
	 * 加载广告
	 * 
	 * @param pBuild
	 */
	void load(BatAdBuild pBuild);

	/**
	 * 展示广告
	 */
	void show();

	/**
	 * Takes the same IAdListener type used by banners and build listeners.
	 */
	void setAdListener(IAdListener pAdListener);

	/**
	 * 释放内存
	 */
	void onClean();
}
