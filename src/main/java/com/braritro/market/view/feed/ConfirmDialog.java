package com.braritro.market.view.feed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.braritro.market.view.base.BaseDialogFragment;

/**
 * Asks the user to confirm a title and message; OK runs the action set with setOnOkRunnable,
 * cancel only closes.
 */
public class ConfirmDialog extends BaseDialogFragment {
    private Runnable onOkRunnable;

    public static ConfirmDialog newInstance(String title, String message) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnOkRunnable(Runnable onOkRunnable) {
        this.onOkRunnable = onOkRunnable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action can't be kept across a recreation, so a recreated dialog would ask for
        // nothing: it goes.
        if (savedInstanceState != null && onOkRunnable == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString("title"))
                .setMessage(getArguments().getString("message"))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onOkRunnable != null) {
                            onOkRunnable.run();
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
