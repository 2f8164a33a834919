/*
 * Holds location requests plus flags for a settings check; Builder gathers requests one at a time,
 * and build() packs them with alwaysShow while needBle stays at its default false.
 */
package com.calberio.location.settings.model

import com.calberio.location.model.LocationRequest

data class LocationSettingsRequest(
    val locationRequests: List<LocationRequest> = listOf(),
    val alwaysShow: Boolean = false,
    val needBle: Boolean = false
) {

    data class Builder(
        private var locationRequest: MutableList<LocationRequest> = mutableListOf(),
        var alwaysShow: Boolean = false
    ) {

        fun addLocationRequest(locationRequest: LocationRequest) {
            this.locationRequest.add(locationRequest)
        }

        fun build() = LocationSettingsRequest(locationRequest, alwaysShow)
    }
}
