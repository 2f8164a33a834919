package com.`is`.android.views.roadmapv2.timeline.model.footer

import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem

/**
 * Timeline footer with the accessibility information of the journey; the bus part shows only when
 * the journey takes a bus.
 */
class TimelineAccessibilityAdapterItem(mustShowAccessibilityBus: Boolean) : TimelineAdapterItem {

    val isJourneyHasBus: Boolean = mustShowAccessibilityBus
}
