/*
 * Wraps a native-ad listener that the constructor gets from d.c, using the context and this
 * class's name, and forwards each ad operation to it: init, load, click, impression, view
 * registration, cleanup, the loaded check, SDK name and version, and the ad list. App key,
 * channel, ad count, download type and creatives are plain fields kept on this object, and this
 * class never passes them to the listener.
 */
package com.obrivio;

import android.content.Context;
import android.view.View;

import java.util.List;

public class BatNativeAd {

    private Context mContext;

    private String mAppKey;

    private String mPlacementId;

    private INativeAdListener mNativeAdListener;

    private String mChannel;

    /**
     * Defaults to 0 until setAdsNum is called.
     */
    private int mAdsNum;

    private DownloadType mDownloadType; // 打开下载类型1经过DDL下载，2从PLAY下载

    private String mCreatives;

    public BatNativeAd(Context context) {
        // The placement ID stays null, so getPlacementId returns null for objects built this way.
        this(context, null);
    }

    public BatNativeAd(Context context, String placementId) {
        this.mContext = context;
        this.mPlacementId = placementId;
        // The placement ID is not part of this call, so the listener does not get it from this
        // constructor.
        mNativeAdListener = d.c(context, getClass().getName());
    }

    public String getPlacementId() {
        return this.mPlacementId;
    }

    public void initNativeAd() {
        mNativeAdListener.initNativeAd();
    }

    public void load(BatAdBuild adBuild) {
        mNativeAdListener.load(adBuild);
    }

    public void clickAd(Object clickView) {
        mNativeAdListener.adClicked(clickView);
    }

    public void show(Object registView) {
        // Reports an impression for the given view through adImpressed; whether anything is drawn
        // depends on the listener.
        mNativeAdListener.adImpressed(registView);
    }

    /**
     * 释放内存
     */
    public void clean() {
        mNativeAdListener.onClean();
    }

    /**
     * 广告是否加载成功
     */
    public boolean isAdLoaded() {
        return mNativeAdListener.isAdLoaded();
    }

    public void setAdListener(BatAdListener batAdListener) {
        mNativeAdListener.setBatAdListener(batAdListener);
    }

    public Context getContext() {
        return mContext;
    }

    public String getAppKey() {
        return mAppKey;
    }

    public void setAppKey(String pAppKey) {
        this.mAppKey = pAppKey;
    }

    public int getSDKVersion() {
        return mNativeAdListener.getSDKVersion();
    }

    public String getChannel() {
        return mChannel;
    }

    public void setChannel(String channel) {
        this.mChannel = channel;
    }

    public int getAdsNum() {
        return mAdsNum;
    }

    public void setAdsNum(int pAdsNum) {
        this.mAdsNum = pAdsNum;
    }

    public DownloadType getDownloadType() {
        return mDownloadType;
    }

    public void setDownloadType(DownloadType downLoadType) {
        this.mDownloadType = downLoadType;
    }

    public String getCreatives() {
        return mCreatives;
    }

    public void setCreatives(String pCreatives) {
        this.mCreatives = pCreatives;
    }

    public String getSDKName() {
        return mNativeAdListener.getSDKName();
    }

    public List<Ad> getAds() {
        return mNativeAdListener.getNativeAds();
    }

    public void registerView(View registView, Ad ad) {
        mNativeAdListener.reGisterView(registView, ad);
    }
}
