package com.calberio.ktulu.schedules.response

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so JSON missing any key still decodes; disruptionsIds falls back to
 * an empty list rather than null.
 */
@Serializable
public data class LineResponse(
    public val id: String? = null,
    public val lName: String? = null,
    public val sName: String? = null,
    public val imageName: String? = null,
    public val color: String? = null,
    public val textColor: String? = null,
    public val mode: String? = null,
    public val commercialMode: CommercialModeResponse? = null,
    public val disruptions: LinesDisruptionResponse? = null,
    public val disruptionsIds: List<String> = emptyList(),
)
