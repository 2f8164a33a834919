package com.calberio.webservice.core.data.disruptions

import com.google.gson.annotations.SerializedName

/**
[
    {
        "id":  "perimetre.xxx.xxxx",
        "name": "Area name",
        "subNetworks": [
            {
                "id": "network1",
                "name": "Network 1",
                "disruptions": {...}
            },
            {
                "id": "network2",
                "name": "Network 2",
                "disruptions": {...}
            }
        ]
    }
]
 */
data class DisruptionsAreasResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("subNetworks") val subNetworks: List<DisruptionAreaSubnetworkResponse> = emptyList()
)
