package com.calberio.instantbase.model.roadmapv2.timeline;

/**
 * An item of a roadmap timeline list; the timeline adapter delegates pick their items by type.
 */
public interface TimelineAdapterItem {
}
