/*
 * Shows one gift of an app and, on confirm, fetches its code. The positive button runs
 * ActionManager.checkLogin with a Runnable that calls fetch. fetch asks DataManager for the code,
 * unwraps the API result and runs the request on the io schedulers. On success it copies the code
 * to the clipboard and shows it in a new AlertDialog; on failure it shows an error dialog.
 */
package com.braritro.market.view.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.braritro.market.R;
import com.braritro.market.app.DefaultSubscriber;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.manager.DataManager;
import com.braritro.market.model.Gift;
import com.braritro.market.model.ServiceApp;
import com.braritro.market.util.RxUtils;
import com.braritro.market.view.base.BaseDialogFragment;
import com.braritro.market.widget.ErrorDialogs;

/**
 * A gift of the app: fetching it (signed in) gets its code, which is shown and copied.
 */
public class FetchGiftDialog extends BaseDialogFragment {

    /**
     * The gift and app are stored as Parcelables under GIFT and APP and read back in
     * onCreateDialog.
     */
    public static FetchGiftDialog newInstance(Gift gift, ServiceApp app) {
        Bundle args = new Bundle();
        args.putParcelable("GIFT", gift);
        args.putParcelable("APP", app);
        FetchGiftDialog dialog = new FetchGiftDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Gift gift = getArguments().getParcelable("GIFT");
        // The app is used only for the title, so it is not kept final like the gift.
        ServiceApp app = getArguments().getParcelable("APP");
        // Captured here so the callbacks that run after the button has dismissed the dialog still
        // hold an Activity; fetch uses only this reference.
        final Activity activity = getActivity();
        return new AlertDialog.Builder(activity)
                .setTitle(app.getAppName() + " · " + gift.getTitle())
                .setMessage(gift.getDescription())
                .setPositiveButton(R.string.str_get_gift, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The request goes out only through this Runnable, so fetch is reached
                        // only by way of checkLogin.
                        ActionManager.checkLogin(activity, new Runnable() {
                            @Override
                            public void run() {
                                fetch(activity, gift);
                            }
                        });
                    }
                })
                .setNegativeButton(R.string.action_cancel, null)
                .create();
    }

    /**
     * Static, so it keeps no reference to the fragment. It needs the Activity for the clipboard
     * service, the string and both dialogs.
     */
    private static void fetch(final Activity activity, Gift gift) {
        DataManager.getInstance().fetchGift(gift.getId())
                .compose(RxUtils.<String>applyApiResult())
                .compose(RxUtils.<String>applyIoSchedulers())
                .subscribe(new DefaultSubscriber<String>() {
                    @Override
                    public void onNext(String code) {
                        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        // The code is copied, with a null clip label, before the dialog that shows
                        // it is built.
                        clipboard.setPrimaryClip(ClipData.newPlainText(null, code));
                        new AlertDialog.Builder(activity)
                                .setMessage(activity.getString(R.string.str_gift_code, code))
                                .setPositiveButton(android.R.string.ok, null)
                                .show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure of the chain is shown with the same captured Activity.
                        ErrorDialogs.showError(activity, e);
                    }
                });
    }
}
