package com.calberio.model.feature.homearoundme.v2

/**
 * Layer drawn over the map. Stored by name.
 */
enum class MapLayer {
    WALKRADIUS,
    BIKELANE,
    ROADTRAFFIC
}
