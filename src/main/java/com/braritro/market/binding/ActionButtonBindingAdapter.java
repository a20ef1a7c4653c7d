package com.braritro.market.binding;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.manager.DataManager;
import com.braritro.market.model.ClickInfo;
import com.braritro.market.model.MobileApp;
import com.braritro.market.model.ServiceApp;
import com.braritro.market.model.UpgradeInfo;
import com.braritro.market.util.AppInstallUtils;
import com.braritro.market.util.KeyboardUtils;
import com.braritro.market.util.StateUtils;
import com.braritro.market.viewmodel.DownloadViewModel;
import com.braritro.market.widget.ActionButtonFrameLayout;

/**
 * An app's action button: what it says, by the app's state on this device (StateUtils), and how
 * far its download has got. setActionButton(ActionButtonFrameLayout, ...) is the button.
 */
public class ActionButtonBindingAdapter {
    // The plain button; what it says is bound to another view.
    private static final String ACTION_NORMAL = "normal";
    private static final String ACTION_UNINSTALL = "uninstall";
    private static final int MAX_LEVEL = 10000;

    /**
     * @param action   what the button says; or "normal" (the label is left as it is),
     *                 "uninstall", or the key of the app's download (DownloadInfo.keyOf), whose
     *                 state then picks the label
     * @param progress the bytes downloaded, filling the button's progress layer against total;
     *                 null (or no total) shows none
     */
    public static void setActionButton(ActionButtonFrameLayout button, String action, Long progress, Long total) {
        Context context = button.getContext();
        if (ACTION_UNINSTALL.equals(action)) {
            labelOf(button).setText(R.string.action_uninstall);
        } else if (action != null && action.matches("[0-9a-f]{32}")) {
            labelOf(button).setText(DownloadViewModel.getActionText(context,
                    StateUtils.getDownloadState(new String[]{action}), false, false));
        } else if (!ACTION_NORMAL.equals(action)) {
            labelOf(button).setText(action);
        }
        int level = progress != null && total != null && total > 0
                ? (int) Math.min(MAX_LEVEL, progress * MAX_LEVEL / total) : 0;
        Drawable layer = progressLayer(button.getBackground());
        if (layer != null) {
            layer.setLevel(level);
        }
    }

    /**
     * A text that says what a tap on the app's button does now: download, pause, retry,
     * install, upgrade or open.
     *
     * @param actOnTap a tap on the text does it (StateUtils.handleClick)
     */
    public static void setActionButton(TextView view, ServiceApp app, boolean actOnTap) {
        showAction(view, view, app, actOnTap);
    }

    /**
     * As setActionButton(TextView, ...), on the button's label; a started download plays the
     * button's reveal.
     */
    public static void setServiceAppAction(ActionButtonFrameLayout button, ServiceApp app, boolean actOnTap) {
        showAction(button, labelOf(button), app, actOnTap);
    }

    /**
     * The app's version and size, and whether it is installed here.
     */
    public static void setServiceAppInfo(TextView view, ServiceApp app) {
        if (app == null) {
            view.setText(null);
            return;
        }
        Context context = view.getContext();
        StringBuilder info = new StringBuilder();
        if (app.getDisplayVersionName() != null) {
            info.append(app.getDisplayVersionName()).append(" · ");
        }
        info.append(app.getApkSizeFormat());
        if (AppInstallUtils.isInstalled(context, app.getPackageName())) {
            info.append(" · ").append(context.getString(R.string.str_installed));
        }
        view.setText(info);
    }

    private static void showAction(View tapped, final TextView label, final ServiceApp app, boolean actOnTap) {
        label.setText(app == null ? null : actionText(label.getContext(), app));
        if (!actOnTap) {
            return;
        }
        tapped.setOnClickListener(app == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = KeyboardUtils.getActivity(v.getContext());
                if (activity == null) {
                    return;
                }
                ClickInfo info = ClickInfo.newBuilder(app)
                        .packageName(app.getPackageName())
                        .targetUrl(app.getDownloadUrl(UpgradeInfo.DOWNLOAD_TYPE_APK))
                        .downloadKeys(app.getDownloadUrlMd5(UpgradeInfo.DOWNLOAD_TYPE_APK),
                                app.getDownloadUrlMd5(ServiceApp.DOWNLOAD_TYPE_EXTEND))
                        .build();
                StateUtils.handleClick(activity, info,
                        v instanceof ActionButtonFrameLayout ? (ActionButtonFrameLayout) v : null);
                // The tap changed the state, and nothing rebinds for it.
                label.setText(actionText(v.getContext(), app));
            }
        });
    }

    private static String actionText(Context context, ServiceApp app) {
        boolean installed = AppInstallUtils.isInstalled(context, app.getPackageName());
        MobileApp mobileApp = installed ? DataManager.getInstance().getMobileApp(app.getPackageName()) : null;
        return DownloadViewModel.getActionText(context, StateUtils.getDownloadState(new String[]{
                        app.getDownloadUrlMd5(UpgradeInfo.DOWNLOAD_TYPE_APK),
                        app.getDownloadUrlMd5(ServiceApp.DOWNLOAD_TYPE_EXTEND)}),
                installed, mobileApp != null && mobileApp.getUpgradeInfo() != null);
    }

    /**
     * The button's text: its last TextView child, added centred when the layout gives none.
     */
    private static TextView labelOf(ActionButtonFrameLayout button) {
        for (int i = button.getChildCount() - 1; i >= 0; i--) {
            if (button.getChildAt(i) instanceof TextView) {
                return (TextView) button.getChildAt(i);
            }
        }
        TextView label = new TextView(button.getContext());
        button.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return label;
    }

    // The progress layer of the button's background, as ActionButtonFrameLayout animates it.
    private static Drawable progressLayer(Drawable background) {
        if (background instanceof RippleDrawable && ((RippleDrawable) background).getNumberOfLayers() > 0) {
            background = ((RippleDrawable) background).getDrawable(0);
        }
        return background instanceof LayerDrawable
                ? ((LayerDrawable) background).findDrawableByLayerId(android.R.id.progress) : null;
    }
}
