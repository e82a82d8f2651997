package com.branenex.latestvideostatus.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatter {
    /**
     * Formats epoch milliseconds as a date and time, such as "05 Jan 2024, 02:30 PM".
     */
    public static String formatTime(long millis) {
        // Locale.US keeps the month and AM/PM in English in any device language. hh is the 12-hour
        // clock, which is why "a" is included. The device time zone applies.
        return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(new Date(millis));
    }
}
