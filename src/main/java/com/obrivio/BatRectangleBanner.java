/*
 * Gets a banner listener from d.a with the context, placement ID and this class's name, then
 * forwards load, getView, setAdListener, clean and isAdLoaded to it.
 */
package com.obrivio;

import android.content.Context;
import android.view.View;

/**
 * 矩形banner
 */
public class BatRectangleBanner {

	private Context mContext;
	private IBannerListener mBannerListener;

	private BatAdBuild mBuild;

	public BatRectangleBanner(Context pContext, String pPlacementId) {
		mContext = pContext;
		mBannerListener = d.a(pContext, pPlacementId, getClass().getName());
	}

	public BatRectangleBanner(Context pContext, BatAdBuild pBatAdBuild) {
		mContext = pContext;
		mBuild = pBatAdBuild;
		// pBatAdBuild must be non-null because its placement ID is read here.
		mBannerListener = d.a(pContext, mBuild.mPlacementId, getClass().getName());
	}

	public void load() {
		// With the placement-ID constructor mBuild was never set, so null is passed.
		mBannerListener.load(mBuild);
	}

	public View getView() {
		return mBannerListener.getView();
	}

	public void setAdListener(IAdListener pListener) {
		mBannerListener.setAdListener(pListener);
	}

	/**
	 * 释放内存
	 */
	public void clean() {
		mBannerListener.onClean();
	}

	/**
	 * 广告是否加载成功
	 */
	public boolean isAdLoaded() {
		return mBannerListener.isAdLoaded();
	}

	public Context getContext() {
		return mContext;
	}

}
