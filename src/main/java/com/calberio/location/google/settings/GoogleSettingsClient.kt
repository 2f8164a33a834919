/*
 * Adapts Google's SettingsClient to the library's SettingsClient interface: a library
 * LocationSettingsRequest is rebuilt as a Google request, and the Google task is wrapped as a
 * library Task.
 */
package com.calberio.location.google.settings

import com.google.android.gms.location.SettingsClient
import com.calberio.commonservices.Task
import com.calberio.commonservices.google.GoogleTask
import com.calberio.location.google.model.toGoogle
import com.calberio.location.settings.model.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsRequest as GoogleLocationSettingsRequest

class GoogleSettingsClient(
        private val _delegate: SettingsClient
) : com.calberio.location.settings.SettingsClient {

    companion object {
        fun wrap(delegate: SettingsClient): com.calberio.location.settings.SettingsClient = GoogleSettingsClient(delegate)
    }

    /**
     * The mapper given to GoogleTask.wrap passes each response through unchanged.
     */
    override fun checkLocationSettings(request: LocationSettingsRequest): Task<*> = GoogleTask.wrap(_delegate.checkLocationSettings(
            GoogleLocationSettingsRequest.Builder().apply {
                // Each request goes through LocationRequest.toGoogle, so an unmapped priority
                // throws here before the check starts.
                addAllLocationRequests(request.locationRequests.map { it.toGoogle() })
                setAlwaysShow(request.alwaysShow)
                setNeedBle(request.needBle)
            }.build()
    )) { response -> response }
}
