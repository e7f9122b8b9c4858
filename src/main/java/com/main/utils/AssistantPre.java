package com.main.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Which apps the user picked to flash for, stored per package name.
 */
public class AssistantPre {

    private static final String PREF_NAME = "assistant_apps";

    private SharedPreferences mPreferences;

    private AssistantPre(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(
                PREF_NAME, Context.MODE_PRIVATE);
    }

    /** The platform keeps one SharedPreferences per name, so each instance reads the same store. */
    public static AssistantPre getInstance(Context context) {
        return new AssistantPre(context);
    }

    public boolean isSelected(String packageName) {
        return mPreferences.getBoolean(packageName, false);
    }

    public void setSelected(String packageName, boolean selected) {
        mPreferences.edit().putBoolean(packageName, selected).apply();
    }

    /** True when apps are stored and every one of them is picked. */
    public boolean isSelectAll() {
        Map<String, ?> all = mPreferences.getAll();
        if (all.isEmpty()) {
            return false;
        }
        for (Object selected : all.values()) {
            if (!Boolean.TRUE.equals(selected)) {
                return false;
            }
        }
        return true;
    }
}
