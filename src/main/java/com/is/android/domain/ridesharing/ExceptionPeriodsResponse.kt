/*
 * Gson maps a JSON object's start and end keys onto two strings.
 */
package com.`is`.android.domain.ridesharing

import com.google.gson.annotations.SerializedName

data class ExceptionPeriodsResponse(
    @SerializedName("start")
    val start: String,
    @SerializedName("end")
    val end: String
)
