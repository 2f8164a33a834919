package com.`is`.android.views.roadmapv2.map

/**
 * What the roadmap map asks of the screen that shows it.
 */
interface RoadMapV2MapListener {

    fun editTrip()

    fun selectNextJourney()

    fun selectPreviousJourney()
}
