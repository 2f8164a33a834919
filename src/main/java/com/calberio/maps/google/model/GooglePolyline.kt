/*
 * Wraps an SDK Polyline and exposes its id, tag, points and remove, forwarding each one to the
 * delegate.
 */
package com.calberio.maps.google.model

import com.calberio.maps.google.ext.toModel
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.Polyline

class GooglePolyline(private val delegate: com.google.android.gms.maps.model.Polyline) : Polyline {

    override val id: String
        get() = delegate.id

    override var tag: Any?
        get() = delegate.tag
        set(value) {
            delegate.tag = value
        }

    /**
     * Each read builds a new list by converting every SDK point. Repeated access in a loop
     * therefore repeats that conversion.
     */
    override val points: List<LatLng>
        get() = delegate.points.map { it.toModel() }

    override fun remove() {
        delegate.remove()
    }

    companion object {
        fun wrap(delegate: com.google.android.gms.maps.model.Polyline): Polyline {
            return GooglePolyline(delegate)
        }
    }
}
