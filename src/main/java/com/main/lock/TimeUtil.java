package com.main.lock;

import com.main.activity.TimeUtils;

/**
 * The lock screen's clock and date.
 */
public class TimeUtil {

    /** The time now, such as "9:05". */
    public static String getTime() {
        return TimeUtils.format("H:mm", System.currentTimeMillis());
    }

    /** The date and weekday now, such as "12/16 Wednesday". */
    public static String getWeek() {
        return TimeUtils.format("MM/dd EEEE", System.currentTimeMillis());
    }
}
