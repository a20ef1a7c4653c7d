package com.braritro.market.animation.interpolator;

/**
 * The curves a {@link CurveInterpolator} can follow.
 */
public enum InterpolatorType {
    LINEAR
}
