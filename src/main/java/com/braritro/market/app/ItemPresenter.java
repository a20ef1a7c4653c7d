package com.braritro.market.app;

import android.content.Context;

/**
 * Hands list items and bindings the context their images are loaded for, so the loads follow
 * that screen's lifecycle.
 */
public interface ItemPresenter {
    Context getContext();
}
