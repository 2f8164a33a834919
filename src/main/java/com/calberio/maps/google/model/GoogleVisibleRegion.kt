/*
 * Adapts a Google Maps SDK visible region to the model VisibleRegion. Each getter converts the
 * delegate's corner or bounds with toModel on every read; nothing is cached, so repeated reads
 * repeat the conversion.
 */
package com.calberio.maps.google.model

import com.calberio.maps.google.ext.toModel
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.LatLngBounds
import com.calberio.maps.model.VisibleRegion

class GoogleVisibleRegion(private val delegate: com.google.android.gms.maps.model.VisibleRegion) : VisibleRegion {
    override val nearLeft: LatLng
        get() = delegate.nearLeft.toModel()
    override val nearRight: LatLng
        get() = delegate.nearRight.toModel()
    override val farLeft: LatLng
        get() = delegate.farLeft.toModel()
    override val farRight: LatLng
        get() = delegate.farRight.toModel()
    override val latLngBounds: LatLngBounds
        get() = delegate.latLngBounds.toModel()

    companion object {
        // Returns the wrapper typed as the interface.
        fun wrap(delegate: com.google.android.gms.maps.model.VisibleRegion): VisibleRegion = GoogleVisibleRegion(delegate)
    }
}
