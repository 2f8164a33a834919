/*
 * Gson sub-network payload and its conversion to SubNetwork.
 */
package com.calberio.android.eticketing.data

import com.google.gson.annotations.SerializedName

data class SubNetworkResponse(
    @SerializedName ("code") val code: String? = null,
    @SerializedName("subNetworkId") val subNetworkId: Int? = null,
    @SerializedName("title") val title: String? = null
)

/**
 * A missing code becomes an empty string, but a null title or subNetworkId throws
 * NullPointerException.
 */
internal fun SubNetworkResponse.toSubNetwork(): SubNetwork = SubNetwork(
    code = code.orEmpty(),
    title = title!!,
    subNetworkId = subNetworkId!!,
)
