/*
 * Holds a line record with its directions and disruption data, read and written through
 * kotlinx.serialization.
 */
package com.calberio.ktulu.schedules.response

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload lacking any field still decodes, and missing
 * directions become an empty list rather than null.
 */
@Serializable
public data class LineWithDirectionsResponse(
    val id: String? = null,
    val lName: String? = null,
    val sName: String? = null,
    val imageName: String? = null,
    val color: String? = null,
    val textColor: String? = null,
    val mode: String? = null,
    val commercialMode: CommercialModeResponse? = null,
    val directions: List<DirectionResponse> = emptyList(),
    val disruptions: LinesDisruptionResponse? = null
)
