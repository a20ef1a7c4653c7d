/*
 * Builds a confirm dialog from the AppForum and flag kept in its arguments, so the dialog can be
 * rebuilt from the Bundle alone. On confirm it starts one or two downloads through ActionManager.
 * The type 0 download starts unless extendOnly is set, and the DOWNLOAD_TYPE_EXTEND download
 * follows in every case.
 */
package com.braritro.market.view.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.braritro.market.R;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.model.AppForum;
import com.braritro.market.model.ServiceApp;
import com.braritro.market.view.base.BaseDialogFragment;

/**
 * An app that needs a data file besides its apk: the download takes both, or with extendOnly
 * (the apk is there already) the data file alone.
 */
public class DownloadExtend2Dialog extends BaseDialogFragment {

    /**
     * The app is stored with putParcelable under APP, and the flag under EXTEND_ONLY;
     * onCreateDialog reads both back by the same keys.
     */
    public static DownloadExtend2Dialog newInstance(AppForum app, boolean extendOnly) {
        Bundle args = new Bundle();
        args.putParcelable("APP", app);
        args.putBoolean("EXTEND_ONLY", extendOnly);
        DownloadExtend2Dialog dialog = new DownloadExtend2Dialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AppForum app = getArguments().getParcelable("APP");
        // The flag picks both the button label and whether the type 0 download is started.
        final boolean extendOnly = getArguments().getBoolean("EXTEND_ONLY");
        return new AlertDialog.Builder(getActivity())
                .setTitle(app.title())
                .setMessage(getString(R.string.str_extend_file_required, app.title()))
                .setPositiveButton(extendOnly ? R.string.action_download : R.string.action_download_with_extend,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Without extendOnly, the type 0 download is requested first and
                                // the extension download second; with it, only the extension
                                // download is requested.
                                if (!extendOnly) {
                                    ActionManager.startDownload(getActivity(), app, 0);
                                }
                                ActionManager.startDownload(getActivity(), app, ServiceApp.DOWNLOAD_TYPE_EXTEND);
                            }
                        })
                .setNegativeButton(R.string.action_cancel, null)
                .create();
    }
}
