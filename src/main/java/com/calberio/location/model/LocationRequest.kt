/*
 * Holds settings for a location update request, made by create() and configured through chained
 * setters that each return the same object; properties cannot be assigned from outside.
 */
package com.calberio.location.model

class LocationRequest {

    companion object {
        const val PRIORITY_BALANCED_POWER_ACCURACY = 102
        const val PRIORITY_HIGH_ACCURACY = 100
        const val PRIORITY_NO_POWER = 105
        const val PRIORITY_LOW_POWER = 104

        fun create(): LocationRequest = LocationRequest()
    }

    var smallestDisplacement: Float = 0f
        private set
    var priority: Int = PRIORITY_BALANCED_POWER_ACCURACY
        private set
    /**
     * Google's conversion reads these defaults as milliseconds: 60 * 60 * 1000 = 3,600,000 (one
     * hour) for interval, 10 * 60 * 1000 = 600,000 (ten minutes) for fastestInterval.
     */
    var interval: Long = 60 * 60 * 1000
        private set
    var fastestInterval: Long = 10 * 60 * 1000
        private set
    var expirationDuration: Long = Long.MAX_VALUE
        private set

    // Fluent setters so requests can be configured in a chain
    fun setExpirationDuration(expirationDuration: Long): LocationRequest {
        this.expirationDuration = expirationDuration
        return this
    }

    fun setFastestInterval(fastestInterval: Long): LocationRequest {
        this.fastestInterval = fastestInterval
        return this
    }

    fun setInterval(interval: Long): LocationRequest {
        this.interval = interval
        return this
    }

    fun setPriority(priority: Int): LocationRequest {
        this.priority = priority
        return this
    }

    fun setSmallestDisplacement(smallestDisplacement: Float): LocationRequest {
        this.smallestDisplacement = smallestDisplacement
        return this
    }
}
