/*
 * Outgoing form of one road alert setting, built from a domain Alert in toBody.
 */
package com.calberio.webservice.core.data.roadalerts

data class RoadTrafficAlertElementBody(
    private val themeKey: String,
    private val enabled: Boolean,
    private val beginHour: Int,
    private val endHour: Int,
    private val days: List<String>,
)
