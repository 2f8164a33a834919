/*
 * Adapts a Google Maps circle to the app's Circle interface by forwarding every read and write to
 * the delegate, so all state lives in the delegate. Only center changes type, with a conversion
 * between model and Google LatLng on each get and set. Java callers can build the adapter through
 * the static wrap.
 */
package com.calberio.maps.google.model

import com.calberio.maps.google.ext.toGoogle
import com.calberio.maps.google.ext.toModel
import com.calberio.maps.model.Circle
import com.calberio.maps.model.LatLng
import kotlin.jvm.JvmStatic

class GoogleCircle(
    private val delegate: com.google.android.gms.maps.model.Circle
) : Circle {

    override var center: LatLng
        get() = delegate.center.toModel()
        set(value) {
            delegate.center = value.toGoogle()
        }
    override var fillColor: Int
        get() = delegate.fillColor
        set(value) {
            delegate.fillColor = value
        }
    override val id: String
        get() = delegate.id
    override var radius: Double
        get() = delegate.radius
        set(value) {
            delegate.radius = value
        }
    override var strokeColor: Int
        get() = delegate.strokeColor
        set(value) {
            delegate.strokeColor = value
        }
    override var strokeWidth: Float
        get() = delegate.strokeWidth
        set(value) {
            delegate.strokeWidth = value
        }
    override var tag: Any?
        get() = delegate.tag
        set(value) {
            delegate.tag = value
        }
    override var zIndex: Float
        get() = delegate.zIndex
        set(value) {
            delegate.zIndex = value
        }
    override var isVisible: Boolean
        get() = delegate.isVisible
        set(value) {
            delegate.isVisible = value
        }

    /**
     * Removes the underlying circle from the map. This wrapper keeps no state of its own to clear.
     */
    override fun remove() {
        delegate.remove()
    }

    companion object {
        @JvmStatic
        fun wrap(
            delegate: com.google.android.gms.maps.model.Circle
        ): Circle {
            return GoogleCircle(delegate)
        }
    }
}
