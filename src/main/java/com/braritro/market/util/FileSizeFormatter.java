package com.braritro.market.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;

/**
 * Text for sizes and counts, and the clipboard and link helpers that go with shown text.
 */
public class FileSizeFormatter {
    private static final String[] UNITS = {"K", "M", "G"};

    /**
     * Bytes as the market shows sizes: whole bytes below 1 KB, otherwise one decimal and the
     * binary unit, e.g. 512 gives "512B" and 1572864 gives "1.5M".
     */
    public static String format(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        double value = bytes;
        int unit = -1;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", value, UNITS[unit]);
    }

    /**
     * A label with its count, e.g. "回复" and 12 give "回复 (12)".
     */
    public static String format(String label, int count) {
        return label + " (" + count + ")";
    }

    /**
     * A label with a count that came as text; an empty count leaves the label alone.
     */
    public static String format(String label, String count) {
        return TextUtils.isEmpty(count) ? label : label + " (" + count + ")";
    }

    /**
     * A label with the number of items in the list; a null or empty list leaves the label alone.
     */
    public static String format(String label, List<?> items) {
        return items == null || items.isEmpty() ? label : format(label, items.size());
    }

    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /**
     * The first web address in the text, which is what a share of that text points at; the whole
     * text when it holds none.
     */
    public static String getLinkText(Context context, String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        return matcher.find() ? matcher.group() : text;
    }
}
