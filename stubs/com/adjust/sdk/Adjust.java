/*
 * Stand-in for the Adjust tracking SDK, a tracking service that isn't rebuilt here: see README.
 * It tracks nothing.
 */
package com.adjust.sdk;

public class Adjust {

    public static void onCreate(AdjustConfig config) {
    }
}
