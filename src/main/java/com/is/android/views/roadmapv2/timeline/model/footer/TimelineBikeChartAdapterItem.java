package com.is.android.views.roadmapv2.timeline.model.footer;

import com.calberio.instantbase.model.trip.results.pathinfo.PathBikeElevation;
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem;

/**
 * Timeline footer with the elevation chart of a bike journey.
 */
public class TimelineBikeChartAdapterItem implements TimelineAdapterItem
{
    private final PathBikeElevation elevation;

    public TimelineBikeChartAdapterItem(PathBikeElevation elevation)
    {
        this.elevation = elevation;
    }

    public PathBikeElevation getElevation()
    {
        return elevation;
    }
}
