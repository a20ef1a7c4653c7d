/*
 * Static methods send each message to the matching android Log level under the same tag; the
 * Throwable variants also pass the exception so its stack trace is logged.
 */
package com.braritro.market.util;

import android.util.Log;

/**
 * Log lines under one tag, formatted with String.format.
 */
public class Logger {
    private static final String TAG = "Market";

    public static void verbose(String format, Object... args) {
        // The message always goes through String.format, so a literal percent sign in it must be
        // written as %%.
        Log.v(TAG, String.format(format, args));
    }

    public static void debug(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    public static void info(String format, Object... args) {
        Log.i(TAG, String.format(format, args));
    }

    public static void error(String format, Object... args) {
        Log.e(TAG, String.format(format, args));
    }

    public static void error(Throwable e) {
        // A null message becomes the text "null" through String.valueOf.
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    public static void error(Throwable e, String message) {
        Log.e(TAG, message, e);
    }
}
