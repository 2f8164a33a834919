package com.is.android.views.base.fragments;

import com.calberio.maps.MapOptions;
import com.is.android.views.disruptions.linedisruptionsv2.LineDisruptionsV2Fragment;

import kotlin.jvm.functions.Function0;

/**
 * A single Function0 for three suppliers; index fixes both the call and the type target must have,
 * or the cast throws on invoke.
 */
public final class DispatchingFunction0 implements Function0<Object> {

    public final int index;
    public final Object target;

    public DispatchingFunction0(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return GenericMapFragment.mapOptionsProvider((MapOptions) this.target);
            case 1:
                return LineDisruptionsV2Fragment.createViewModelParameters((LineDisruptionsV2Fragment) this.target);
            // The third supplier, of a MonitoringDaysSection, belongs to another version: that class
            // supplies nothing to Koin here, and nothing builds this function with another index.
            default:
                throw new IllegalStateException("Unknown supplier " + this.index);
        }
    }
}
