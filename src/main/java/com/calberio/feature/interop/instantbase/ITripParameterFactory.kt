package com.calberio.feature.interop.instantbase

import com.calberio.instantbase.model.poi.POI
import com.calberio.instantbase.model.trip.TripParameter

/**
 * Builds the trip parameters of a new search and stores them as the current ones.
 */
interface ITripParameterFactory {
    fun buildTripParameterFroTo(from: POI, to: POI, tripType: TripParameter.TripType)

    fun buildTripParameterWithDestination(destination: POI, tripType: TripParameter.TripType)
}
