/*
 * Stand-in for the Mobvista ad SDK, which can't be had here: see README. It has no interstitial
 * to give: every preload ends in onInterstitialLoadFail.
 */
package com.mobvista.msdk.out;

import android.content.Context;

public class MvInterstitialHandler {

    private final String unitId;
    private InterstitialListener listener;

    public MvInterstitialHandler(Context context, String unitId) {
        this.unitId = unitId;
    }

    public void setInterstitialListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public void preload() {
        listener.onInterstitialLoadFail("no interstitial for unit " + unitId);
    }

    /** Nothing was loaded, so there is nothing to show. */
    public void show() {
    }

    public interface InterstitialListener {

        void onInterstitialLoadSuccess();

        void onInterstitialLoadFail(String message);
    }
}
