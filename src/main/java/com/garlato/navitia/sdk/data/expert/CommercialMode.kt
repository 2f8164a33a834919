package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * A commercial mode ("Bus", "Metro"...) and its physical modes.
 */
data class CommercialMode(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("physical_modes")
    val physicalModes: List<PhysicalMode>? = null
)
