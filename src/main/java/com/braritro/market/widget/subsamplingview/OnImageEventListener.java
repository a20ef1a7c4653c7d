package com.braritro.market.widget.subsamplingview;

/**
 * Told when a {@link SubsamplingScaleImageView} has its image decoded and sized to the view.
 * Subclasses override what they need.
 */
public class OnImageEventListener {

    public void onReady() {
    }
}
