package com.calberio.maps

/**
 * A Support Nested Scroll Map Fragment abstraction used to help supporting multiple providers.
 */
interface SupportNestedScrollMapFragment {

    /**
     * Works like SupportMapFragment.getMapAsync: the map arrives through the callback.
     */
    fun getMapAsync(map: OnMapReadyCallback)
}
