package com.branenex.latestvideostatus.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    /**
     * Formats epoch milliseconds as a date, such as "05 Jan 2024".
     */
    public static String formatDate(long millis) {
        // The device time zone decides the day, so the same millis can give a different date in
        // another zone.
        return new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date(millis));
    }
}
