package com.obrivio;

/**
 * 原生广告回调, set through BatNativeAd.setAdListener.
 */
public interface BatAdListener {
}
