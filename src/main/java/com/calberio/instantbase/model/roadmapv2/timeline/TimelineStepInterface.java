/*
 * Adds three string getters to TimelineAdapterItem, giving a step's departure location, hour and
 * locality.
 */
package com.calberio.instantbase.model.roadmapv2.timeline;

public interface TimelineStepInterface extends TimelineAdapterItem {
    String getTimelineDepartureLocation();
    String getTimelineDepartureHour();
    String getTimelineDepartureLocality();
}
