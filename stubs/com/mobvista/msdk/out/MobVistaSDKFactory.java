/*
 * Stand-in for the Mobvista ad SDK, which can't be had here: see README. Its SDK preloads
 * nothing, since there is no network to fetch from.
 */
package com.mobvista.msdk.out;

import java.util.Map;

public class MobVistaSDKFactory {

    private static final MobVistaSDK SDK = new MobVistaSDK();

    public static MobVistaSDK getMobVistaSDK() {
        return SDK;
    }

    public static class MobVistaSDK {

        public void preload(Map<String, Object> properties) {
        }
    }
}
