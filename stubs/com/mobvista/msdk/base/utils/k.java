/*
 * Stand-in for the Mobvista ad SDK, which can't be had here: see README. Finds the SDK's
 * resources by name in the host app.
 */
package com.mobvista.msdk.base.utils;

import android.content.Context;

public class k {

    private final Context context;

    private k(Context context) {
        this.context = context;
    }

    public static k a(Context context) {
        return new k(context);
    }

    /** The id of the drawable of this name, or 0 when the app has none. */
    public int b(String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
