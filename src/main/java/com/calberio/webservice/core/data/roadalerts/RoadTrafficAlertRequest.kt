/*
 * Request wrapper that carries the list of alert bodies built by toBody.
 */
package com.calberio.webservice.core.data.roadalerts

data class RoadTrafficAlertRequest(
    private val userRoadTrafficAlerts: List<RoadTrafficAlertElementBody>,
)
