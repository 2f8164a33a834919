package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * Debug data of a journey.
 */
data class JourneyDebug(
    @SerializedName("streetnetwork_duration")
    val streetnetworkDuration: Int? = null,
    @SerializedName("transfer_duration")
    val transferDuration: Int? = null,
    @SerializedName("min_waiting_duration")
    val minWaitingDuration: Int? = null,
    @SerializedName("nb_vj_extentions")
    val nbVjExtentions: Int? = null,
    @SerializedName("nb_sections")
    val nbSections: Int? = null,
    @SerializedName("internal_id")
    val internalId: String? = null
)
