/*
 * Wraps a Google camera position behind the app's CameraPosition interface and reads each property
 * from the delegate on every access. Equality and hashing use those converted properties rather
 * than the delegate itself. As a result, two wrappers around distinct delegates with matching
 * values compare equal.
 */
package com.calberio.maps.google.model

import com.calberio.maps.google.ext.toModel
import com.calberio.maps.model.CameraPosition
import com.calberio.maps.model.LatLng

class GoogleCameraPosition(
    private val delegate: com.google.android.gms.maps.model.CameraPosition
) : CameraPosition {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // The exact class check means subclasses and other CameraPosition implementations with the
        // same values are never equal.
        if (other?.javaClass != GoogleCameraPosition::class.java) {
            return false
        }
        other as GoogleCameraPosition

        if(target != other.target) return false

        if(zoom != other.zoom) return false

        if(tilt != other.tilt) return false

        if(bearing != other.bearing) return false

        return true
    }

    override val bearing: Float
        get() = delegate.bearing
    override val target: LatLng
        get() = delegate.target.toModel()
    override val tilt: Float
        get() = delegate.tilt
    override val zoom: Float
        get() = delegate.zoom

    /**
     * Combines the same four fields that equals compares, so equal wrappers always hash alike.
     */
    override fun hashCode(): Int {
        var result = target.hashCode()
        result = 31 * result + zoom.hashCode()
        result = 31 * result + tilt.hashCode()
        result = 31 * result + bearing.hashCode()
        return result
    }

    companion object {
        fun wrap(
            delegate: com.google.android.gms.maps.model.CameraPosition
        ): CameraPosition {
            return GoogleCameraPosition(delegate)
        }
    }
}
