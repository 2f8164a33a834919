/*
 * Adapts a Google Maps Projection to the Projection interface, converting between screen pixels
 * and model LatLng values with toModel and toGoogle.
 */
package com.calberio.maps.google

import android.graphics.Point
import com.calberio.maps.Projection
import com.calberio.maps.google.ext.toGoogle
import com.calberio.maps.google.ext.toModel
import com.calberio.maps.google.model.GoogleVisibleRegion
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.VisibleRegion

class GoogleProjection(private val delegate: com.google.android.gms.maps.Projection) : Projection {

    override fun fromScreenLocation(point: Point) = delegate.fromScreenLocation(point).toModel()

    /**
     * Each read rewraps the delegate's visible region through GoogleVisibleRegion.wrap.
     */
    override val visibleRegion: VisibleRegion
        get() = GoogleVisibleRegion.wrap(delegate.visibleRegion)

    override fun toScreenLocation(latLng: LatLng): Point = delegate.toScreenLocation(latLng.toGoogle())

    companion object {
        // Returns the interface type, so callers stay independent of the Google class.
        fun wrap(delegate: com.google.android.gms.maps.Projection): Projection = GoogleProjection(delegate)
    }

}
