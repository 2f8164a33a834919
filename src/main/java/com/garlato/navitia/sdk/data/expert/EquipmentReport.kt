/*
 * Groups stop-area equipment lists under an optional line; an absent list stays empty through its
 * default.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

data class EquipmentReport(
        @SerializedName("line")
        val line: Line? = null,
        @SerializedName("stop_area_equipments")
        val stopAreaEquipments: List<StopAreaEquipments> = listOf()
)
