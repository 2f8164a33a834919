/*
 * Marks the weekdays a pattern covers, with one Boolean per day bound by name to its JSON key.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * Every day defaults to false. Positional arguments follow the declared order, which puts friday
 * third, not weekday order.
 */
data class WeekPattern(
    @SerializedName("monday")
    val monday: Boolean = false,
    @SerializedName("tuesday")
    val tuesday: Boolean = false,
    @SerializedName("friday")
    val friday: Boolean = false,
    @SerializedName("wednesday")
    val wednesday: Boolean = false,
    @SerializedName("thursday")
    val thursday: Boolean = false,
    @SerializedName("sunday")
    val sunday: Boolean = false,
    @SerializedName("saturday")
    val saturday: Boolean = false
)
