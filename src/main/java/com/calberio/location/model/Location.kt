/*
 * Read-only view of one location fix, implemented by AndroidLocation over the platform class.
 */
package com.calberio.location.model

interface Location {

    val accuracy: Float
    val altitude: Double
    val bearing: Float
    val elapsedRealtimeNanos: Long
    val latitude: Double
    val longitude: Double
    val provider: String?
    val speed: Float
    val time: Long
}
