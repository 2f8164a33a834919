package com.calberio.ktulu.schedules.response

import kotlinx.serialization.Serializable

@Serializable
public data class StopAreaResponse public constructor(
    public val id: String? = null,
    public val gisTypeId: String? = null,
    public val lat:Double? = null,
    public val lon: Double? = null,
    public val name: String? = null,
    public val city: String? = null,
    public val description: String? = null,
    public val postalCode: String? = null,
    public val lines: List<LineResponse> = emptyList(),
    public val modes: List<String> = emptyList(),
    public val commercialMode: CommercialModeResponse? = null,
    public val operatorId: String? = null,
)
