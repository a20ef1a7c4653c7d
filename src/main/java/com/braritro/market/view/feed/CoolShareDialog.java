/*
 * Shows a confirmation dialog before sharing. The text to share travels in the fragment arguments
 * under "shareText", and onCreateDialog reads it back. The message is built from
 * FileSizeFormatter.getLinkText applied to that text. Only the OK button passes the text on to
 * ActionManager.startShare, and both buttons dismiss the fragment.
 */
package com.braritro.market.view.feed;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.braritro.market.manager.ActionManager;
import com.braritro.market.util.FileSizeFormatter;

public class CoolShareDialog extends DialogFragment {
    /**
     * Derived from shareText each time onCreateDialog runs and shown under the prompt; it is never
     * saved.
     */
    private String linkText;
    private String shareText;

    /**
     * Puts the text in the arguments, which the framework keeps when it recreates the fragment, so
     * onCreateDialog can still read it back.
     */
    public static CoolShareDialog newInstance(String shareText) {
        Bundle args = new Bundle();
        args.putString("shareText", shareText);
        CoolShareDialog dialog = new CoolShareDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        shareText = getArguments().getString("shareText");
        linkText = FileSizeFormatter.getLinkText(getActivity(), shareText);
        builder.setTitle("分享到示例应用")
                .setMessage("你要分享这个链接吗？\n" + linkText)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Passes the original shareText, not the displayed linkText.
                        ActionManager.startShare(getActivity(), shareText);
                        CoolShareDialog.this.dismiss();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CoolShareDialog.this.dismiss();
                    }
                });
        builder.setCancelable(true);
        return builder.create();
    }
}
