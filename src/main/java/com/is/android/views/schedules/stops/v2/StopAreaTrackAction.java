/*
 * Kotlin one-argument callback for stop-area analytics that hands its argument to StopsFragment's
 * static tracking methods, with trackType deciding which builder type the argument is cast to.
 */
package com.is.android.views.schedules.stops.v2;

import com.calberio.sdktagmanager.TrackBuilder;
import com.calberio.sdktagmanager.trackbuilder.MixpanelTrackBuilder;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class StopAreaTrackAction implements Function1 {

    public final int trackType;
    public final String stopName;
    public final List modes;

    public StopAreaTrackAction(String stopName, List modes, int trackType) {
        this.trackType = trackType;
        this.stopName = stopName;
        this.modes = modes;
    }


    @Override
    public final Object invoke(Object p1) {
        // Type 0 is the outer TrackBuilder step, which itself queues a type-1 instance for the
        // Mixpanel extras step.
        switch (trackType) {
            case 0:
                return StopsFragment.trackStopArea(stopName, modes, (TrackBuilder) p1);
            default:
                return StopsFragment.trackStopAreaMixpanel(stopName, modes, (MixpanelTrackBuilder) p1);
        }
    }
}
