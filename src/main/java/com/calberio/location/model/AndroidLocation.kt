package com.calberio.location.model

/**
 * Read-only view over a platform location; each property reads the delegate on every access.
 */
class AndroidLocation(private val delegate: android.location.Location) : Location {

    companion object {
        fun wrap(delegate: android.location.Location): com.calberio.location.model.Location = AndroidLocation(
                delegate
        )
    }

    override val accuracy: Float
        get() = delegate.accuracy
    override val altitude: Double
        get() = delegate.altitude
    override val bearing: Float
        get() = delegate.bearing
    override val elapsedRealtimeNanos: Long
        get() = delegate.elapsedRealtimeNanos
    override val latitude: Double
        get() = delegate.latitude
    override val longitude: Double
        get() = delegate.longitude
    override val provider: String?
        get() = delegate.provider
    override val speed: Float
        get() = delegate.speed
    override val time: Long
        get() = delegate.time
}
