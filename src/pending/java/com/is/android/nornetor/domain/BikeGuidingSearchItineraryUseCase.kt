package com.`is`.android.nornetor.domain

import com.`is`.android.nornetor.data.itinerary.ItineraryRepository
import com.`is`.android.nornetor.data.itinerary.model.ItineraryParams
import fr.nornetor.core.engine.Waypoint
import java.util.Date

/**
 * Builds an itinerary search request from plain coordinates and profile enums, then delegates to
 * the repository.
 */
class BikeGuidingSearchItineraryUseCase(
        private val itineraryRepository: ItineraryRepository
) {
    /**
     * Average speed fed into the request; unit is not shown here. A null profile falls to the
     * default branch, so every input yields a value.
     */
    private fun getBikeAverageSpeed(bikeProfile: ItineraryParams.BikeProfile?): Int {
        return when (bikeProfile) {
            ItineraryParams.BikeProfile.VAE -> {
                25
            }
            // EXPERT and VTT share the same value, so changing one here changes both.
            ItineraryParams.BikeProfile.EXPERT, ItineraryParams.BikeProfile.VTT -> {
                20
            }
            ItineraryParams.BikeProfile.BEGINNER -> {
                13
            }
            else -> {
                // MEDIAN, no profile or any other profile
                16
            }
        }
    }

    /**
     * Coordinate pairs are read as first then second into each Waypoint, so callers must keep that
     * order. Returns whatever the repository returns, possibly null.
     */
    suspend operator fun invoke(dateOfArrival: Date? = null, dateOfDeparture: Date? = null, departure : Pair<Double,Double>, arrival: Pair<Double,Double>, waypoints: List<Pair<Double, Double>>? = null, bikeProfile: ItineraryParams.BikeProfile? = null,bikeType : ItineraryParams.BikeType? = null, criterion: String): String? {
        // Positional arguments: reordering ItineraryParams fields would silently shift these
        // values. Waypoints stay null when none are given rather than becoming an empty list.
        val itineraryParams = ItineraryParams(
                true,
                null,
                true,
                true,
                null,
                dateOfArrival,
                dateOfDeparture,
                Waypoint("", departure.first, departure.second),
                Waypoint("", arrival.first, arrival.second),
                waypoints?.map {  waypoint -> Waypoint("", waypoint.first, waypoint.second)}?.toMutableList(),
                ArrayList(),
                bikeType?.name,
                bikeProfile?.name,
                getBikeAverageSpeed(bikeProfile)
        )
        return itineraryRepository.searchItinerary(itineraryParams, criterion)
    }
}
