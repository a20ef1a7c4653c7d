package com.braritro.market.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.braritro.market.R;
import com.braritro.market.network.ClientException;
import com.braritro.market.util.Logger;

import java.io.IOException;

/**
 * How failures and short notices reach the user: an error in a dialog, a notice as a toast (which
 * outlives a screen that finishes right after it). Callers often pass getActivity() from a late
 * callback, so a null context shows nothing.
 */
public class ErrorDialogs {

    public static void showError(final Context context, final Throwable e) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Background work fails too; dialogs and toasts are only made on the main thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showError(context, e);
                }
            });
            return;
        }
        Logger.error(e);
        if (context == null) {
            return;
        }
        String message = getErrorMessage(context, e);
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            new AlertDialog.Builder(context)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        } else {
            showMessage(context, message);
        }
    }

    /**
     * A refusal from the server shows the server's own text; a broken connection and anything
     * else get a fixed text, as their messages mean nothing to a user.
     */
    public static String getErrorMessage(Context context, Throwable e) {
        Throwable cause = e;
        // RxJava and the callers wrap the real failure in plain RuntimeExceptions.
        while (cause.getClass() == RuntimeException.class && cause.getCause() != null) {
            cause = cause.getCause();
        }
        if (cause instanceof ClientException) {
            String message = cause.getMessage();
            if (TextUtils.isEmpty(message)) {
                return context.getString(R.string.str_error_request_failed, ((ClientException) cause).getCode());
            }
            return message;
        }
        if (cause instanceof IOException) {
            return context.getString(R.string.str_error_network);
        }
        return context.getString(R.string.str_error_unknown);
    }

    public static void showMessage(Context context, CharSequence message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, @StringRes int resId) {
        if (context != null) {
            showMessage(context, context.getString(resId));
        }
    }

    public static void showSnackbar(View view, @StringRes int resId) {
        Snackbar.make(view, resId, Snackbar.LENGTH_SHORT).show();
    }
}
