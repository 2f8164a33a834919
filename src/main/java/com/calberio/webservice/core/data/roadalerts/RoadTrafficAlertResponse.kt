/*
 * Incoming list of the user's road alert settings, empty by default.
 */
package com.calberio.webservice.core.data.roadalerts

data class RoadTrafficAlertResponse(
    val userRoadTrafficAlerts: List<RoadTrafficAlertElementResponse> = emptyList(),
)
