/*
 * Turns itinerary params into an SDK request and delegates the search to the data source. It
 * exposes the current itinerary and its bike-section geometry as latitude/longitude pairs.
 */
package com.`is`.android.nornetor.data.itinerary

import com.`is`.android.nornetor.data.itinerary.model.ItineraryParams

class ItineraryRepository(
    private val dataSource: ItineraryRemoteDataSource,
) {


    /**
     * Returns null when the params produce no request or when anything throws. A failed network
     * call still comes back as the data source's empty string.
     */
    suspend fun searchItinerary(itineraryParams: ItineraryParams, criterion: String): String? =
        try {
            val apiRequest = itineraryParams.toItineraryRequest() ?: return null
            dataSource.loadItinerary(apiRequest, criterion)
        } catch (throwable: Throwable) {
            null
        }

    fun getCurrentItinerary() = dataSource.currentItinerary

    /**
     * Returns an empty list when there is no current itinerary. Otherwise it returns exactly one
     * inner list, which is empty when there is no bike section or geometry.
     */
    fun getItineraryPoints(): List<List<Pair<Double, Double>>> {
        val pointsSection = mutableListOf<List<Pair<Double, Double>>>()
        val currentItinerary = dataSource.currentItinerary ?: return pointsSection
        val section = currentItinerary.sections.firstOrNull { it.isBike() }

        val sectionPoints = mutableListOf<Pair<Double, Double>>()
        section?.geometry?.let {
            it.forEach { point ->
                sectionPoints.add(Pair(point.latitude, point.longitude))
            }
        }
        pointsSection.add(sectionPoints)

        return pointsSection
    }

}
