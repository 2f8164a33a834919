package com.calberio.maps.model

import java.net.URL

/**
 * A tile provider that gives, for each tile, the address of its image; width and height are the
 * tile size in pixels.
 */
abstract class UrlTileProvider(val width: Int, val height: Int) : TileProvider {
    abstract fun getTileUrl(x: Int, y: Int, zoom: Int): URL?
}
