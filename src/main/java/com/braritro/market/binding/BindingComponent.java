package com.braritro.market.binding;

import android.app.Activity;
import android.app.Fragment;
import android.databinding.DataBindingComponent;

/**
 * The component a screen hands its bindings: it names the screen (an Activity or a Fragment), so
 * the images its bindings load belong to that screen and stop with it.
 */
public class BindingComponent implements DataBindingComponent {
    private final Object host;

    public BindingComponent(Activity activity) {
        host = activity;
    }

    public BindingComponent(Fragment fragment) {
        host = fragment;
    }

    /**
     * The Activity or Fragment given; ImageLoader takes either as a load's host.
     */
    public Object getHost() {
        return host;
    }
}
