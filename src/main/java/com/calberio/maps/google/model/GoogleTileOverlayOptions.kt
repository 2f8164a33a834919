/*
 * Converts library TileOverlayOptions into SDK options. A UrlTileProvider is bridged to an SDK
 * UrlTileProvider, and other fields are copied only when set.
 */
package com.calberio.maps.google.model

import com.google.android.gms.maps.model.TileOverlayOptions
import com.calberio.maps.model.UrlTileProvider

fun com.calberio.maps.model.TileOverlayOptions.toGoogle(): TileOverlayOptions {
    val options = TileOverlayOptions()
    // Only UrlTileProvider is supported here. Any other provider type makes error() throw
    // IllegalStateException.
    tileProvider?.also {
        when (it) {
            is UrlTileProvider -> {
                // Width and height are read once when the options are built. Changing them on the
                // provider afterwards has no effect on this overlay.
                val w = it.width
                val h = it.height
                options.tileProvider(object : com.google.android.gms.maps.model.UrlTileProvider(w, h) {
                    // Each tile request is forwarded to the model provider, so its URL logic runs
                    // for every tile.
                    override fun getTileUrl(x: Int, y: Int, zoom: Int) = it.getTileUrl(x, y, zoom)
                })
            }
            else -> error("Unknown TileProvider")
        }
    }
    isVisible?.also { options.visible(it) }
    zIndex?.also { options.zIndex(it.toFloat()) }
    fadeIn?.also { options.fadeIn(it) }
    transparency?.also { options.transparency(it.toFloat()) }
    return options
}
