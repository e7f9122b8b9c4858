package com.main.activity;

import android.content.Context;

/**
 * Flashes the torch outside a broadcast (the blink-rate preview, app notifications) through
 * MainReceiver's shared timer, so that only one flash runs at a time.
 */
public class BlinkUtils {

	public static void startTimer(Context context, boolean sms, int rate) {
		new MainReceiver().startTimer(context, sms, rate);
	}

	public static void stopTimer(Context context) {
		new MainReceiver().stopTimer(context);
	}
}
