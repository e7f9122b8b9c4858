/*
 * Stand-in for the Mobvista ad SDK, which can't be had here: see README. A group of campaigns
 * loaded for a template; the stand-in loads none.
 */
package com.mobvista.msdk.out;

public class Frame {
}
