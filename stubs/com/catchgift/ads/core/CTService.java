/*
 * Stand-in for the CatchGift CT ad SDK, which can't be had here: see README. It loads no ads.
 */
package com.catchgift.ads.core;

import android.content.Context;

public class CTService {

    public static void loadMulAds(String appId, Context context) {
    }
}
