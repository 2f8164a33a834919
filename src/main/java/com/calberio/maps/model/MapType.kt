/*
 * Provider-neutral base map types, translated to GoogleMap constants by MapType.toGoogle().
 */
package com.calberio.maps.model

enum class MapType {
    MAP_TYPE_NONE,
    MAP_TYPE_NORMAL,
    MAP_TYPE_SATELLITE,
    MAP_TYPE_TERRAIN,
    MAP_TYPE_HYBRID,
}
