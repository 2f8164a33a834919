package com.calberio.instantbase.model.alerting

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * contain a new alerting schedule
 *
 * use the constructor to create the  default values we want to have
 *
 * [isActive] will be set to default to true
 */
@Parcelize
data class AlertingSchedule(
    @SerializedName("days")
    var days: List<Day> = listOf(Day.MONDAY, Day.TUESDAY, Day.WEDNESDAY, Day.THURSDAY, Day.FRIDAY),

    /**
     * "06:30"
     */
    @SerializedName("startTime")
    var startTime: String? = "06:30",

    /**
     * "19:30"
     */
    @SerializedName("endTime")
    var endTime: String? = "19:30",

    @SerializedName("isActive")
    val isActive: Boolean = true
) : Parcelable {

    // default value for alerting on morning
    fun setDefaultValuesMorning() {
        // Same weekdays and start as the constructor defaults, but ending at "09:30" instead of
        // "19:30".
        days = listOf(Day.MONDAY, Day.TUESDAY, Day.WEDNESDAY, Day.THURSDAY, Day.FRIDAY)
        startTime = "06:30"
        endTime = "09:30"
    }

    // default value for alerting on afternoon
    fun setDefaultValuesAfternoon() {
        // Keeps the default "19:30" end, moving the start to "16:30" for a three hour window.
        days = listOf(Day.MONDAY, Day.TUESDAY, Day.WEDNESDAY, Day.THURSDAY, Day.FRIDAY)
        startTime = "16:30"
        endTime = "19:30"
    }

    /**
     * Declared Monday first, so ordinal 0 is MONDAY and 6 is SUNDAY.
     */
    enum class Day {
        MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY
    }

    /**
     * Empty companion, so extension functions can be declared on it.
     */
    companion object
}
