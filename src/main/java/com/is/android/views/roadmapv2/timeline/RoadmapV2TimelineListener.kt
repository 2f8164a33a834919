/*
 * Declares the callbacks that the timeline row delegates make on user actions.
 * RoadMapV2TimelineAdapter passes one instance to its delegates, and the roadmap fragment supplies
 * its RoadMapViewModel as that instance.
 */
package com.`is`.android.views.roadmapv2.timeline

import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.stop.Stop
import com.calberio.instantbase.model.stop.StopPoint
import com.calberio.instantbase.model.trip.results.step.PrivateBikeStep
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface
import com.calberio.sdktagmanager.tags.BaseTag

/**
 * What the roadmap timeline rows ask of the screen that shows them.
 */
interface RoadmapV2TimelineListener {

    fun evictLine(line: Line)

    fun evictPoint(stop: Stop)

    fun scrollTimelineToSeeAdapterPos(adapterPos: Int)

    fun avoidDisruption()

    fun getJourneyMetaData(): List<BaseTag<*>>?

    fun changeStand(timelineStandInterface: TimelineStandInterface, newRoute: Boolean)

    fun createUserJourney()

    fun redirectToCreateAd()

    fun seeStepOnMap(step: Step?)

    fun pickStandAlternatives(currentStand: TimelineStandInterface)

    fun pickBikeParkAlternatives(currentBikeStep: PrivateBikeStep)

    fun showNextDepartures(
        line: Line?,
        departureStopAreaId: String?,
        departureStopAreaName: String?,
        departureStopAreaLat: Double?,
        departureStopAreaLon: Double?,
        toStopAreaId: String?,
        toStopAreaName: String?,
    )

    /**
     * This overload takes a known stop point and direction; the other takes stop area ids, names
     * and coordinates. Every argument of both may be null.
     */
    fun showNextDepartures(line: Line?, stopPoint: StopPoint?, direction: String?)
}
