package com.calberio.authentication.webservice.data.request

internal data class SaveTransitPassesItineraryPricingRequest(
    val transitPassesItineraryPricing: List<SaveTransitPassesItineraryPricingItemRequest>
)
