package com.calberio.android.eticketing.data

/**
 * Throws if the response has no title or subNetworkId; a missing code becomes an empty string
 * instead.
 */
fun SubNetworkResponse.toSubNetwork(): SubNetwork = SubNetwork(
    code = code.orEmpty(),
    completeTitle = title!!,
    subNetworkId = subNetworkId!!,
)
