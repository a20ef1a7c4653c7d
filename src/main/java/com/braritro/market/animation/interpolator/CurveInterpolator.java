package com.braritro.market.animation.interpolator;

import android.animation.TimeInterpolator;

/**
 * Maps the elapsed fraction of an animation onto the curve of the given type.
 */
public class CurveInterpolator implements TimeInterpolator {
    private final InterpolatorType type;

    public CurveInterpolator(InterpolatorType type) {
        this.type = type;
    }

    @Override
    public float getInterpolation(float input) {
        switch (type) {
            case LINEAR:
            default:
                return input;
        }
    }
}
