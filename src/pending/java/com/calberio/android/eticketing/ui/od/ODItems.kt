package com.calberio.android.eticketing.ui.od

/**
 * The origins and destinations offered for one product: each origin with the destinations that
 * can be reached from it.
 */
data class ODItems(val productID: String, val destinationsByOrigin: Map<ODItemElement, List<ODItemElement>>)
