package com.cynemex.ai33.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting for the record lists.
 */
public class DateUtils {

    public static String format(Date date, String pattern) {
        // A new formatter is built on every call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static Date toDate(long millis) {
        return new Date(millis);
    }

    /**
     * Compares two days already formatted with the same pattern, such as "yyyy-MM-dd".
     */
    public static boolean isSameDay(String day1, String day2) {
        // TextUtils.equals treats two nulls as equal and one null as unequal.
        return TextUtils.equals(day1, day2);
    }
}
