/*
 * A tile overlay on a map whose cached tiles can be cleared.
 */
package com.calberio.maps.model

interface TileOverlay {
    fun clearTileCache()
    fun remove()
}
