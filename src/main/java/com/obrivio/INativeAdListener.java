package com.obrivio;

import android.view.View;

import java.util.List;

/**
 * 原生广告
 */
public interface INativeAdListener extends IBaseAdListener {

	/**
	 * BatNativeAd.getAds returns this list as is, so callers of getAds see any later change the
	 * implementation makes to it.
	 */
	List<Ad> getNativeAds();

	/**
	 * 获取sdk版本
	 */
	int getSDKVersion();

	/**
	 * 获取sdk名称
	 */
	String getSDKName();

	/**
	 * 设置原生广告
	 */
	void setNativeAd();

	/**
	 * 初始化
	 */
	void initNativeAd();

	/**
	 * 加载广告
	 * 
	 * @param pBuild
	 */
	void load(BatAdBuild pBuild);

	/**
	 * 设置AdListener
	 * 
	 * @param pAdListener
	 */
	void setBatAdListener(BatAdListener pAdListener);

	/**
	 * 点击事件
	 * 
	 * @param pClickView
	 */
	void adClicked(Object pClickView);

	/**
	 * 注册View
	 * 
	 * @param registView
	 * @param ad
	 */
	void reGisterView(View registView, Ad ad);

	/**
	 * 注册View
	 * 
	 * @param pRegistView
	 */
	void adImpressed(Object pRegistView);

	/**
	 * 释放
	 */
	void onClean();

}
