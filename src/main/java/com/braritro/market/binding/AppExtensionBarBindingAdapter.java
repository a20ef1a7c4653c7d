package com.braritro.market.binding;

import com.braritro.market.model.ServiceApp;
import com.braritro.market.widget.AppExtensionBar;

/**
 * The bar of an app's page with its comment box and menu cards.
 */
public class AppExtensionBarBindingAdapter {

    // The bar rebuilds itself from the app; a null app empties it.
    public static void setServiceApp(AppExtensionBar bar, ServiceApp app) {
        bar.setServiceApp(app);
    }
}
