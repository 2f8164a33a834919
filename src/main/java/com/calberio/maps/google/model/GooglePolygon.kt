/*
 * Wraps an SDK Polygon and exposes only its id, tag and remove. The tag lives on the SDK object,
 * so a later wrap of the same polygon sees it.
 */
package com.calberio.maps.google.model

import com.calberio.maps.model.Polygon

class GooglePolygon(private val delegate: com.google.android.gms.maps.model.Polygon) : Polygon {

    override val id: String
        get() = delegate.id

    override var tag: Any?
        get() = delegate.tag
        set(value) {
            delegate.tag = value
        }

    override fun remove() {
        delegate.remove()
    }

    companion object {
        fun wrap(delegate: com.google.android.gms.maps.model.Polygon): Polygon {
            return GooglePolygon(delegate)
        }
    }
}
