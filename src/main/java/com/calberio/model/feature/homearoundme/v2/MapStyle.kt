package com.calberio.model.feature.homearoundme.v2

/**
 * Look of the base map. Stored by name.
 */
enum class MapStyle {
    DEFAULT,
    SATELLITE
}
