/*
 * Wraps a platform android.location.Location behind the library's Location interface by reading
 * each property straight from it, while toAndroidLocation converts in the other direction.
 */
package com.calberio.location.model

/**
 * delegate is internal so toAndroidLocation can unwrap it; the wrapper shares state with it, so
 * later changes to the delegate show through every getter.
 */
class AndroidLocation(internal val delegate: android.location.Location) : Location {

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

/**
 * The platform location behind this one: the wrapped object itself for an AndroidLocation, else a
 * copy of every field.
 */
fun Location.toAndroidLocation(): android.location.Location =
    (this as? AndroidLocation)?.delegate ?: android.location.Location(provider).also {
        // Android's setters for accuracy, altitude, bearing and speed also mark those fields as
        // present, so the copy reports them even when the source had none.
        it.accuracy = accuracy
        it.altitude = altitude
        it.bearing = bearing
        it.elapsedRealtimeNanos = elapsedRealtimeNanos
        it.latitude = latitude
        it.longitude = longitude
        it.speed = speed
        it.time = time
    }
