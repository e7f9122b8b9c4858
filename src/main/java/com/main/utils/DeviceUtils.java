package com.main.utils;

import android.os.Build;

public class DeviceUtils {

    /** True when the device runs the given API level or a later one. */
    public static boolean hasTargetApi(int api) {
        return Build.VERSION.SDK_INT >= api;
    }
}
