/*
 * Orders segmentables by the distance from each one's segment to a point fixed at construction,
 * nearest first. Both distances are computed again on every comparison.
 */
package fr.nornetor.core.engine.comparators;

import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.engine.GeoSegmentable;

import java.util.Comparator;

/**
 * Orders segments from the nearest to the farthest from a point.
 */
public class GeoSegmentableDistanceToGeoPointComparator implements Comparator<GeoSegmentable> {

    private final GeoPoint geoPoint;

    public GeoSegmentableDistanceToGeoPointComparator(GeoPoint geoPoint) {
        this.geoPoint = geoPoint;
    }

    @Override
    public int compare(GeoSegmentable a, GeoSegmentable b) {
        return Double.compare(a.getSegment().distanceTo(geoPoint), b.getSegment().distanceTo(geoPoint));
    }
}
