/*
 * Stand-in for the Adjust tracking SDK, a tracking service that isn't rebuilt here: see README.
 */
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {

    public static final String ENVIRONMENT_PRODUCTION = "production";

    public AdjustConfig(Context context, String appToken, String environment) {
    }
}
