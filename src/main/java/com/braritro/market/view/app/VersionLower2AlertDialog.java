/*
 * Builds a warning dialog from an AppForum and two API levels kept in its arguments. The message
 * shows the app title, the required level and the device level. On confirm it starts a type 0
 * download of the app through ActionManager.
 */
package com.braritro.market.view.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;

import com.braritro.market.R;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.model.AppForum;
import com.braritro.market.view.base.BaseDialogFragment;

/**
 * The app needs a newer Android than this device's; the user may download it anyway. A required
 * or current level of 0 is taken from the app and the device.
 */
public class VersionLower2AlertDialog extends BaseDialogFragment {

    /**
     * Pass 0 for a level to use its fallback. For example, newInstance(app, 0, 0) on a device at
     * level 19 shows app.supportAndroidVersion() and 19, while newInstance(app, 21, 0) shows 21
     * and 19.
     */
    public static VersionLower2AlertDialog newInstance(AppForum app, int requiredVersion, int currentVersion) {
        Bundle args = new Bundle();
        args.putParcelable("APP", app);
        args.putInt("REQUIRED", requiredVersion);
        args.putInt("CURRENT", currentVersion);
        VersionLower2AlertDialog dialog = new VersionLower2AlertDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AppForum app = getArguments().getParcelable("APP");
        int required = getArguments().getInt("REQUIRED");
        // getInt yields 0 for an absent key as well, so a missing level also falls back.
        int current = getArguments().getInt("CURRENT");
        return new AlertDialog.Builder(getActivity())
                .setTitle(app.title())
                .setMessage(getString(R.string.str_android_version_lower, app.title(),
                        required != 0 ? required : app.supportAndroidVersion(),
                        current != 0 ? current : Build.VERSION.SDK_INT))
                .setPositiveButton(R.string.action_download_anyway, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the type 0 download starts here; no extension download follows.
                        ActionManager.startDownload(getActivity(), app, 0);
                    }
                })
                .setNegativeButton(R.string.action_cancel, null)
                .create();
    }
}
