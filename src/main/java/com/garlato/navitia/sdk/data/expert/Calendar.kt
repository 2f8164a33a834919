package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * Days of validity of an object.
 */
data class Calendar(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("week_pattern")
    val weekPattern: WeekPattern? = null,
    @SerializedName("active_periods")
    val activePeriods: List<Period>? = null,
    @SerializedName("validity_pattern")
    val validityPattern: ValidityPattern? = null
)
