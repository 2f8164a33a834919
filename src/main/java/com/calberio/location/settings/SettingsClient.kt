package com.calberio.location.settings

import com.calberio.commonservices.Task
import com.calberio.location.settings.model.LocationSettingsRequest

/**
 * Checks that the device's location settings allow the requests.
 */
interface SettingsClient {
    fun checkLocationSettings(request: LocationSettingsRequest): Task<*>
}
