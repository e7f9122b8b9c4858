/*
 * Holds the action string used to start the lock screen. The private constructor throws, so the
 * class is never instantiated.
 */
package com.main.lock;

public final class Constant {
    public static final String LOCK_SCREEN_ACTION = "android.intent.lockscreen.view";
    private Constant() throws InstantiationException {
        throw new InstantiationException("This class is not for instantiation");
    }
}
