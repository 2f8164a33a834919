/*
 * One calendar entry: a day with optional outward and return hour bounds.
 */
package com.`is`.android.data.ridesharing

data class RidesharingAdCalendar(
    val day: Int,
    val outwardminhour: String?,
    val outwardmaxhour: String?,
    val returnminhour: String?,
    val returnmaxhour: String?,
)
