package com.braritro.market.util;

import android.content.Context;

import com.braritro.market.app.ItemPresenter;

/**
 * The ItemPresenter that list rows and bindings get from their screen: images in them load for
 * that screen's context.
 */
public class DisplayOptions implements ItemPresenter {
    private final Context context;

    private DisplayOptions(Context context) {
        this.context = context;
    }

    public static DisplayOptions from(Context context) {
        return new DisplayOptions(context);
    }

    @Override
    public Context getContext() {
        return context;
    }
}
