package com.calberio.maps.model

/**
 * Supplies the tiles of a tile overlay.
 */
interface TileProvider
