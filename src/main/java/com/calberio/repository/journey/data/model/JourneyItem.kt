/*
 * Holds one typed journey item. Its points and dates are optional and mutable, and order defaults
 * to 0.
 */
package com.calberio.repository.journey.data.model

data class JourneyItem(
    val uuid: String,
    val journey: String,
    val type: JourneyType,
    var fromPoi: String? = null,
    var toPoi: String? = null,
    var departureDate: String? = null,
    var arrivalDate: String? = null,
    val order: Int = 0
)
