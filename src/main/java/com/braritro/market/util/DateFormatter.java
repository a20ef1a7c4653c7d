package com.braritro.market.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as list headers show them: the day only, so entries of one day share one header.
 */
public class DateFormatter {

    /**
     * dateLine is in seconds since the epoch, as the server sends it. Gives "今天", "昨天", the
     * month and day within this year, and the full date before it.
     */
    public static String formatDate(Context context, long dateLine) {
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(dateLine * 1000L);
        Calendar today = Calendar.getInstance();
        if (isSameDay(date, today)) {
            return "今天";
        }
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (isSameDay(date, yesterday)) {
            return "昨天";
        }
        String pattern = date.get(Calendar.YEAR) == today.get(Calendar.YEAR) ? "M月d日" : "yyyy年M月d日";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(date.getTimeInMillis()));
    }

    private static boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
