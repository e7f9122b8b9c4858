package com.main.activity;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored flash settings that the main screen writes and the receiver and service read.
 */
public class FlashCallPre {

	private static final String PREF_NAME = "flash_call";
	private static final String KEY_INCOMING_PHONE = "incoming_phone";
	private static final String KEY_INCOMING_SMS = "incoming_sms";
	private static final String KEY_INCOMING_TIMING = "incoming_timing";
	private static final String KEY_TIMING_START = "incoming_timing_start";
	private static final String KEY_TIMING_END = "incoming_timing_end";
	private static final String KEY_BLINK_RATE = "blink_rate";

	private SharedPreferences mPreferences;

	private FlashCallPre(Context context) {
		mPreferences = context.getApplicationContext().getSharedPreferences(
				PREF_NAME, Context.MODE_PRIVATE);
	}

	/** The platform keeps one SharedPreferences per name, so each instance reads the same store. */
	public static FlashCallPre getInstance(Context context) {
		return new FlashCallPre(context);
	}

	public boolean isIncomingPhone() {
		return mPreferences.getBoolean(KEY_INCOMING_PHONE, true);
	}

	public void setIncomingPhone(boolean on) {
		mPreferences.edit().putBoolean(KEY_INCOMING_PHONE, on).apply();
	}

	public boolean isIncomingSMS() {
		return mPreferences.getBoolean(KEY_INCOMING_SMS, true);
	}

	public void setIncomingSMS(boolean on) {
		mPreferences.edit().putBoolean(KEY_INCOMING_SMS, on).apply();
	}

	public boolean isIncomingTiming() {
		return mPreferences.getBoolean(KEY_INCOMING_TIMING, false);
	}

	public void setIncomingTiming(boolean on) {
		mPreferences.edit().putBoolean(KEY_INCOMING_TIMING, on).apply();
	}

	/** Start of the daily window, as "HH:mm". */
	public String getIncomingTimingStart() {
		return mPreferences.getString(KEY_TIMING_START, "22:00");
	}

	public void setIncomingTimingStart(String time) {
		mPreferences.edit().putString(KEY_TIMING_START, time).apply();
	}

	/** End of the daily window, as "HH:mm". */
	public String getIncomingTimingEnd() {
		return mPreferences.getString(KEY_TIMING_END, "06:00");
	}

	public void setIncomingTimingEnd(String time) {
		mPreferences.edit().putString(KEY_TIMING_END, time).apply();
	}

	/** 0 (slowest) to 5 (fastest): MainReceiver flashes every (6 - rate) * 100 ms. */
	public int getBlinkRate() {
		return mPreferences.getInt(KEY_BLINK_RATE, 3);
	}

	public void setBlinkRate(int rate) {
		mPreferences.edit().putInt(KEY_BLINK_RATE, rate).apply();
	}
}
