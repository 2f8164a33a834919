/*
 * Chained builder for tile overlay settings: fadeIn and tileProvider store their value and return
 * the same instance, and every other property stays null.
 */
package com.calberio.maps.model

public class TileOverlayOptions {
    public var fadeIn: Boolean? = null
        private set
    public var isVisible: Boolean? = null
        private set
    public var tileProvider: TileProvider? = null
        private set
    public var transparency: Float? = null
        private set
    public var zIndex: Float? = null
        private set

    public fun fadeIn(fadeIn: Boolean): TileOverlayOptions {
        this.fadeIn = fadeIn
        return this
    }

    /**
     * Accepts null, so a provider that was set earlier can be cleared.
     */
    public fun tileProvider(tileProvider: TileProvider?): TileOverlayOptions {
        this.tileProvider = tileProvider
        return this
    }
}
