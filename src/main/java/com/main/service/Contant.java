package com.main.service;

/**
 * Mobvista unit ids of the app's ad slots.
 */
public class Contant {

	public static final String APPNATIVE_ID = "YOUR_MOBVISTA_NATIVE_UNIT_ID";
	public static final String WALL_ID = "YOUR_MOBVISTA_WALL_UNIT_ID";
	public static final String INTERSTITIAL_ID = "YOUR_MOBVISTA_INTERSTITIAL_UNIT_ID";
}
