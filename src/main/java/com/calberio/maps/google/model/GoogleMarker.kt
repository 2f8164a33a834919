/*
 * Adapts an SDK Marker to the library's Marker interface by forwarding every call to the wrapped
 * instance. The wrapper keeps no state of its own, so each read reflects the SDK marker's current
 * value. Changes made elsewhere on the same SDK marker are visible here. Positions and icons are
 * converted between model and SDK types on every access.
 */
package com.calberio.maps.google.model

import com.calberio.maps.google.ext.toGoogle
import com.calberio.maps.google.ext.toModel
import com.calberio.maps.model.BitmapDescriptor
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.Marker

/**
 * The delegate is the single source of truth, and every property getter and setter reads or writes
 * it directly.
 */
class GoogleMarker(private val delegate: com.google.android.gms.maps.model.Marker) : Marker {

    override val id: String
        get() = delegate.id

    override var title: String?
        get() = delegate.title
        set(value) {
            delegate.title = value
        }

    override var snippet: String?
        get() = delegate.snippet
        set(value) {
            delegate.snippet = value
        }

    override var rotation: Float
        get() = delegate.rotation
        set(value) {
            delegate.rotation = value
        }

    override var isDraggable: Boolean
        get() = delegate.isDraggable
        set(value) {
            delegate.isDraggable = value
        }

    override var isVisible: Boolean
        get() = delegate.isVisible
        set(value) {
            delegate.isVisible = value
        }

    override var isFlat: Boolean
        get() = delegate.isFlat
        set(value) {
            delegate.isFlat = value
        }

    override var tag: Any?
        get() = delegate.tag
        set(value) {
            delegate.tag = value
        }

    override var alpha: Float
        get() = delegate.alpha
        set(value) {
            delegate.alpha = value
        }

    override var zIndex: Float
        get() = delegate.zIndex
        set(value) {
            delegate.zIndex = value
        }

    /**
     * Every read converts the SDK position to a model LatLng, and every write converts back. To
     * move the marker, assign a new position.
     */
    override var position: LatLng
        get() = delegate.position.toModel()
        set(value) {
            delegate.position = value.toGoogle()
        }

    override fun setIcon(icon: BitmapDescriptor) {
        // The model descriptor is converted by GoogleBitmapDescriptorFactory. The result is then
        // resolved through retryOrDefault with the original descriptor before it is applied.
        delegate.setIcon(GoogleBitmapDescriptorFactory.toGoogle(icon).retryOrDefault(icon))
    }

    override fun remove() {
        delegate.remove()
    }

    override fun showInfoWindow() {
        delegate.showInfoWindow()
    }

    override fun hideInfoWindow() {
        delegate.hideInfoWindow()
    }

    override fun setAnchor(anchorU: Float, anchorV: Float) {
        delegate.setAnchor(anchorU, anchorV)
    }

    override fun setInfoWindowAnchor(anchorU: Float, anchorV: Float) {
        delegate.setInfoWindowAnchor(anchorU, anchorV)
    }

    companion object {
        /**
         * The static form lets Java callers use GoogleMarker.wrap without going through the
         * Companion.
         */
        @JvmStatic
        fun wrap(delegate: com.google.android.gms.maps.model.Marker): Marker = GoogleMarker(delegate)
    }
}
