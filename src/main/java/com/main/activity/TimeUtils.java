/*
 * Formats and parses clock times with SimpleDateFormat in the default locale, and tests whether
 * the current time falls in a daily window given as two "HH:mm" strings.
 */
package com.main.activity;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimeUtils {

	/** format time **/
	public static String format(String inTemplate, long inTimeInMillis) {
		// An empty or null template throws NullPointerException before any formatter is built.
		if (TextUtils.isEmpty(inTemplate)) {
			throw new NullPointerException("parameter template is null.");
		}

		SimpleDateFormat sdf = new SimpleDateFormat(inTemplate,
				Locale.getDefault());

		return sdf.format(inTimeInMillis);
	}

	/** Parse time **/
	public static Calendar parse(String inTemplate, String inTimeString) {
		if (TextUtils.isEmpty(inTemplate)) {
			throw new NullPointerException("parameter template is null.");
		}

		SimpleDateFormat sdf = new SimpleDateFormat(inTemplate,
				Locale.getDefault());
		Calendar calendar = Calendar.getInstance();
		try {
			// On a ParseException the stack trace is printed and the calendar keeps the current
			// date and time.
			calendar.setTime(sdf.parse(inTimeString));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return calendar;
	}

	/** Determine the current flashlight is blinking time range **/
	public static boolean betweenRange(String sourceStartTime,
			String sourceEndTime) {
		Calendar calendar = Calendar.getInstance();
		// Times are compared as minutes since midnight, so seconds and dates play no part.
		int currAllMinutes = calendar.get(Calendar.HOUR_OF_DAY) * 60
				+ calendar.get(Calendar.MINUTE);

		Calendar startCalendar = TimeUtils.parse("HH:mm", sourceStartTime);
		int startAllMinutes = startCalendar.get(Calendar.HOUR_OF_DAY) * 60
				+ startCalendar.get(Calendar.MINUTE);

		Calendar endCalendar = TimeUtils.parse("HH:mm", sourceEndTime);
		int endAllMinutes = endCalendar.get(Calendar.HOUR_OF_DAY) * 60
				+ endCalendar.get(Calendar.MINUTE);

		// Equal bounds mean the window covers the whole day.
		if (startAllMinutes == endAllMinutes) {
			return true;
		} else if (startAllMinutes <= endAllMinutes) {
			// Same-day window with an exclusive end: 08:00 to 17:00 holds 16:59 but not 17:00.
			return currAllMinutes >= startAllMinutes
					&& currAllMinutes < endAllMinutes;
		} else {
			// Window across midnight: 22:00 (1320) to 06:00 (360) holds 23:30 (1410) and 05:00
			// (300) but not 07:00 (420).
			return (currAllMinutes >= startAllMinutes)
					|| (currAllMinutes < endAllMinutes);
		}
	}

}
