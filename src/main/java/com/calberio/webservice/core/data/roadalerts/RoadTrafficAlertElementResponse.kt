/*
 * Incoming form of one road alert setting; absent fields stay null, except days, which defaults to
 * an empty list.
 */
package com.calberio.webservice.core.data.roadalerts

data class RoadTrafficAlertElementResponse(
    val themeKey: String? = null,
    val enabled: Boolean? = null,
    val themeLabel: String? = null,
    val beginHour: Int? = null,
    val endHour: Int? = null,
    val days: List<String> = emptyList(),
)
