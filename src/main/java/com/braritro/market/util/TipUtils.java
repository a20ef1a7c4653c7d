package com.braritro.market.util;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.braritro.market.AppContext;
import com.braritro.market.R;

/**
 * One-time tips: whether each was shown is kept in the settings under the tip's key.
 */
public class TipUtils {

    public static boolean isShown(String key) {
        return preferences().getBoolean(key, false);
    }

    public static void setShown(String key, boolean shown) {
        preferences().edit().putBoolean(key, shown).apply();
    }

    /**
     * Shows, below the anchor, that the link's picture can be changed there; a tap anywhere
     * dismisses it.
     */
    public static void showLinkTip(Activity activity, View anchor) {
        if (activity == null || activity.isFinishing() || anchor.getWindowToken() == null) {
            return;
        }
        int padding = DimenUtils.dpToPx(activity, 8);
        TextView text = new TextView(activity);
        text.setText(R.string.tip_link_image);
        text.setTextColor(Color.WHITE);
        text.setPadding(padding, padding, padding, padding);
        final PopupWindow popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // A background is needed for outside touches to dismiss the window.
        popup.setBackgroundDrawable(new ColorDrawable(0xcc000000));
        popup.setOutsideTouchable(true);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        popup.showAsDropDown(anchor);
    }

    private static SharedPreferences preferences() {
        return AppContext.getPreferenceStore().getSharedPreferences();
    }
}
