/*
 * Origin and destination stops, each an id and name, for one purchase item.
 */
package com.calberio.android.eticketing.request

data class ODPurchasePair(
        private val origin: ODPurchaseElement,
        private val destination: ODPurchaseElement
)
