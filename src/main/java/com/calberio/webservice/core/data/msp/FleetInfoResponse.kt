package com.calberio.webservice.core.data.msp

import android.os.Parcelable
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The fleet of a mobility service provider serving a ride-hailing leg, as the journey service
 * sends it; it stands for the operator when the network does not list one.
 */
@Parcelize
data class FleetInfoResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("logoUrl") val logoUrl: String? = null,
    @SerializedName("primaryColor") val primaryColor: String? = null,
    @SerializedName("gtuUrl") val gtuUrl: String? = null,
    @SerializedName("modes") val modes: List<String> = emptyList(),
) : Parcelable

fun FleetInfoResponse.toOperatorModel(): AppNetwork.Operator = AppNetwork.Operator(
    id = id.orEmpty(),
    name = name.orEmpty(),
    logoUrl = logoUrl.orEmpty(),
    modes = modes.mapNotNull { Modes.fromEnumNullable(it) },
    primaryColor = primaryColor,
    gtuUrl = gtuUrl,
)
