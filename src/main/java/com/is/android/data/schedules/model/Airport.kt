/*
 * Holds one airport's identifier, name and coordinates as plain immutable values.
 */
package com.`is`.android.data.schedules.model

data class Airport(
    val id: String,
    val name: String,
    val lat: Double,
    val lon: Double,
)
