package com.calberio.maps

/**
 * A Support Map Fragment abstraction used to help supporting multiple providers.
 */
interface SupportMapFragment {

    /**
     * The map is delivered later through OnMapReadyCallback rather than returned.
     */
    fun getMapAsync(map: OnMapReadyCallback)
}
