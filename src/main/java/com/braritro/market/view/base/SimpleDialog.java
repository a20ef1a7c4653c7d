package com.braritro.market.view.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

/**
 * A message with up to two buttons. The texts live in the arguments, so they survive a
 * recreation; the positive action does not, and its button then only closes the dialog.
 */
public class SimpleDialog extends BaseDialogFragment {
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_POSITIVE = "positive";
    private static final String KEY_NEGATIVE = "negative";

    private DialogInterface.OnClickListener positiveListener;

    public static SimpleDialog newInstance() {
        SimpleDialog dialog = new SimpleDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    public void setMessage(String message) {
        getArguments().putString(KEY_MESSAGE, message);
    }

    public void setPositiveButton(int text, DialogInterface.OnClickListener listener) {
        getArguments().putInt(KEY_POSITIVE, text);
        positiveListener = listener;
    }

    /**
     * A button that only closes the dialog.
     */
    public void setNegativeButton(int text) {
        getArguments().putInt(KEY_NEGATIVE, text);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setMessage(args.getString(KEY_MESSAGE));
        if (args.getInt(KEY_POSITIVE) != 0) {
            builder.setPositiveButton(args.getInt(KEY_POSITIVE), positiveListener);
        }
        if (args.getInt(KEY_NEGATIVE) != 0) {
            builder.setNegativeButton(args.getInt(KEY_NEGATIVE), null);
        }
        return builder.create();
    }
}
