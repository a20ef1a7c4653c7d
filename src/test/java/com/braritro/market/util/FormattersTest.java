/*
 * Checks DateFormatter's day headers and FileSizeFormatter's strings against fixed expected text.
 * The dates are built with Calendar from the current clock and turned into epoch seconds before
 * each formatDate call, so the tests hold on any day. Sizes go through the long overload of
 * format, and counts go through the overloads that take an int, a String or a list.
 */
package com.braritro.market.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

/** DateFormatter's day headers and FileSizeFormatter's sizes and counts. */
@RunWith(RobolectricTestRunner.class)
public class FormattersTest {

    /** Seconds since the epoch, as the server sends dates. */
    private static long seconds(Calendar calendar) {
        // Integer division drops the milliseconds, so 12345 ms becomes 12 s.
        return calendar.getTimeInMillis() / 1000L;
    }

    @Test
    public void datesShowTheDayRelativeToToday() {
        Calendar now = Calendar.getInstance();
        assertEquals("今天", DateFormatter.formatDate(null, seconds(now)));
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        assertEquals("昨天", DateFormatter.formatDate(null, seconds(yesterday)));

        // A day of this year that is neither today nor yesterday.
        Calendar thisYear = Calendar.getInstance();
        // From January to May this picks September, and from June on it picks March. Day 5 of that
        // month is then at least three months from today, so it can never be today or yesterday.
        int month = now.get(Calendar.MONTH) < Calendar.JUNE ? Calendar.SEPTEMBER : Calendar.MARCH;
        thisYear.set(now.get(Calendar.YEAR), month, 5, 12, 0);
        // Calendar months count from zero, so MARCH (2) must show as "3月5日".
        assertEquals((month + 1) + "月5日", DateFormatter.formatDate(null, seconds(thisYear)));
        Calendar before = Calendar.getInstance();
        before.set(2019, Calendar.MARCH, 7, 12, 0);
        // A date from an earlier year also shows its year.
        assertEquals("2019年3月7日", DateFormatter.formatDate(null, seconds(before)));
    }

    @Test
    public void sizesUseBinaryUnitsWithOneDecimal() {
        // 1023 bytes is the last size shown in bytes, with no decimal.
        assertEquals("1023B", FileSizeFormatter.format(1023L));
        assertEquals("1.0K", FileSizeFormatter.format(1024L));
        // 1572864 is 1.5 × 1024 × 1024, so it shows as "1.5M".
        assertEquals("1.5M", FileSizeFormatter.format(1572864L));
        // G is the largest unit.
        assertEquals("1024.0G", FileSizeFormatter.format(1L << 40));
    }

    @Test
    public void countsFollowTheLabelOnlyWhenThereAreAny() {
        // The count can come as an int, as a String or as a list's size.
        assertEquals("回复 (12)", FileSizeFormatter.format("回复", 12));
        assertEquals("回复 (3)", FileSizeFormatter.format("回复", "3"));
        // An empty count string or an empty list leaves the bare label.
        assertEquals("回复", FileSizeFormatter.format("回复", ""));
        assertEquals("回复 (2)", FileSizeFormatter.format("回复", Arrays.asList("a", "b")));
        assertEquals("回复", FileSizeFormatter.format("回复", Collections.emptyList()));
    }
}
