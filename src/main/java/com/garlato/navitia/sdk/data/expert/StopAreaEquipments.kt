/*
 * Gson-mapped pairing of a stop area with its equipment details. Every property has a default, so
 * a missing key leaves null or an empty list.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

data class StopAreaEquipments(
    @SerializedName("stop_area")
    val stopArea: StopArea? = null,

    @SerializedName("equipment_details")
    val equipmentDetails: List<EquipmentDetails> = listOf()
)
