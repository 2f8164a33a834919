package fr.nornetor.core.engine;

/**
 * Anything that stands on the map as one straight segment.
 */
public interface GeoSegmentable {

    GeoSegment getSegment();
}
