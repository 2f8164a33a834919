package com.`is`.android.views.roadmapv2.timeline.drawing

/**
 * A timeline row that tells RoadmapV2TimelineDecoration where to draw its points, in pixels from
 * the top of the list. Integer.MIN_VALUE, or a null array, means there is no such point.
 */
interface TimelineStepDecoratable {

    fun getDeparturePointY(): Int

    fun getEndStepPoint(): Int

    fun getIntermediatesPointsY(): IntArray?

    fun getIntermediatesPointsYVisibility(): FloatArray?
}
