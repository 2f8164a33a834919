/*
 * Gson shape of one subnetwork in a disruption area: its id, its name and a disruptions block with
 * level, category, criticity, and current and future lists that hold only disruption ids.
 * DisruptionsBoardAreasResponse.toDisruptedAreas matches these ids against the board's shared list
 * of full disruptions.
 */
package com.calberio.webservice.core.data.disruptions

import com.google.gson.annotations.SerializedName

data class DisruptionAreaSubnetworkResponse(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("disruptions")
    val disruptions: SubnetworkDisruptionsResponse? = null
) {
    data class SubnetworkDisruptionsResponse(
        @SerializedName("level")
        val level: String? = null,

        @SerializedName("category")
        val category: String? = null,

        @SerializedName("criticity")
        val criticity: String? = null,

        @SerializedName("currents")
        val currents: List<SubNetworkInnerDisruptionId> = emptyList(),

        @SerializedName("futures")
        val futures: List<SubNetworkInnerDisruptionId> = emptyList()
    ) {

        /**
         * Holds only an id, which toDisruptionSubnetwork compares with Disruption.id to pick the
         * full object.
         */
        data class SubNetworkInnerDisruptionId(
            @SerializedName("id")
            val id: String? = null
        )
    }
}
