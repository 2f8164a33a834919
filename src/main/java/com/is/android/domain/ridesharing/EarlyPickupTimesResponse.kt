/*
 * Holds an early pickup window read by Gson and converts it to EarlyPickupTimes.
 */
package com.`is`.android.domain.ridesharing

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a JSON key that is missing leaves its value null.
 */
data class EarlyPickupTimesResponse(
    @SerializedName("from")
    val from: String? = null,
    @SerializedName("to")
    val to: String? = null,
    @SerializedName("availability")
    val availability: String? = null
)

/**
 * Throws if from or to is null.
 */
internal fun EarlyPickupTimesResponse.toEarlyPickupTimes() = EarlyPickupTimes(
    from = from!!,
    to = to!!,
)
