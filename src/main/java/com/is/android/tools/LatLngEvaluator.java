/*
 * Adapts a LatLng interpolator to Android's TypeEvaluator so an animator can tween between two map
 * positions.
 */
package com.is.android.tools;

import android.animation.TypeEvaluator;

import com.calberio.maps.model.LatLng;

public final class LatLngEvaluator implements TypeEvaluator {

    public final MapTools.LatLngInterpolator interpolator;

    public LatLngEvaluator(MapTools.LatLngInterpolator.Linear interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        // A start or end value that is not a LatLng throws ClassCastException here.
        return interpolator.interpolate(fraction, (LatLng) startValue, (LatLng) endValue);
    }
}
