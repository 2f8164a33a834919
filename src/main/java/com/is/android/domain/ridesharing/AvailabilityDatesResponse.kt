/*
 * Parsed availability for one date, with a nullable list of exception periods.
 */
package com.`is`.android.domain.ridesharing

import com.google.gson.annotations.SerializedName

data class AvailabilityDatesResponse(
    @SerializedName("date") val date: String,
    @SerializedName("exceptionPeriods") val exceptionPeriods: List<ExceptionPeriodsResponse>?
)
