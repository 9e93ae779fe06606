package com.cy.yyjia.mobilegameh5.zhe28.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the screens show them, in the device's time zone. The long forms take milliseconds;
 * the String form takes the server's seconds.
 */
public class DateUtils {

    /** "yyyy-MM-dd", also used to compare a day with today. */
    public static String formatDate(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    /** "yyyy-MM-dd HH:mm". */
    public static String formatTime(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    /** "MM-dd HH:mm". */
    public static String formatTimeMonth(long millis) {
        return format("MM-dd HH:mm", millis);
    }

    /** "yyyy-MM-dd HH:mm:ss". */
    public static String formatDates(long millis) {
        return format("yyyy-MM-dd HH:mm:ss", millis);
    }

    /**
     * A server time in seconds as "yyyy-MM-dd HH:mm:ss"; "" when it is empty or no number.
     */
    public static String formatDates(String seconds) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        try {
            // Seconds times 1000 give the milliseconds the long forms take: " 60 " -> 60000 ms
            // after the epoch, shown in local time.
            return formatDates(Long.parseLong(seconds.trim()) * 1000L);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    private static String format(String pattern, long millis) {
        // SimpleDateFormat is not thread-safe, so a new one is built per call and none is shared.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
