/*
 * Wraps the itinerary pricing items sent in one save request.
 */
package com.calberio.authentication.webservice.data.request

data class SaveTransitPassesItineraryPricingRequest(
    val transitPassesItineraryPricing: List<SaveTransitPassesItineraryPricingItemRequest>
)
