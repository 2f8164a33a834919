/*
 * Non-null sub-network model produced by SubNetworkResponse.toSubNetwork.
 */
package com.calberio.android.eticketing.data

data class SubNetwork(
    val code: String,
    val subNetworkId: Int,
    val title: String
)
