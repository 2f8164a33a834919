package com.calberio.authentication.webservice.data.request

import com.google.gson.annotations.SerializedName

/**
 * One transit pass itinerary saved with the user's pricing, sent by its id.
 */
data class SaveTransitPassesItineraryPricingItemRequest(
    @SerializedName("id")
    val id: String
)
