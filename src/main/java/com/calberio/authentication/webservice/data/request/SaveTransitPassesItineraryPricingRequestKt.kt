/*
 * Maps itineraries into a save-pricing request body, and the JvmName line fixes the Java-facing
 * class name.
 */
@file:JvmName("SaveTransitPassesItineraryPricingRequestKt")

package com.calberio.authentication.webservice.data.request

import com.calberio.model.authentication.data.user.TransitPassesItinerary

fun TransitPassesItinerary.toRequest() = SaveTransitPassesItineraryPricingItemRequest(id = id)
/**
 * Converts each itinerary by its id and then drops entries with an empty id, so ids a, empty and b
 * yield two items.
 */
fun Collection<TransitPassesItinerary>.toRequestBody() = SaveTransitPassesItineraryPricingRequest(
        map { it.toRequest() }
                .filter { it.id != "" }
)
