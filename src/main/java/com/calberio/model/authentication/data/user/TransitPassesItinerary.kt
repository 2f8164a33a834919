package com.calberio.model.authentication.data.user

/**
 * A transit pass registered for itinerary pricing, known by its id.
 */
data class TransitPassesItinerary(val id: String)
