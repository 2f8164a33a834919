/*
 * Wraps an SDK TileOverlay so callers can clear its tile cache or remove it through the library's
 * interface.
 */
package com.calberio.maps.google.model

import com.calberio.maps.model.TileOverlay

class GoogleTileOverlay(private val delegate: com.google.android.gms.maps.model.TileOverlay) : TileOverlay {

    override fun clearTileCache() {
        delegate.clearTileCache()
    }

    override fun remove() {
        delegate.remove()
    }

    companion object {
        /**
         * A null delegate yields a null wrapper, so callers must handle a missing overlay.
         */
        fun wrap(delegate: com.google.android.gms.maps.model.TileOverlay?): TileOverlay? {
            return delegate?.let { GoogleTileOverlay(it) }
        }
    }
}
