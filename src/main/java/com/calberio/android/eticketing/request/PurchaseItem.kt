/*
 * One purchase line: product, provider, quantity and an optional origin–destination pair.
 */
package com.calberio.android.eticketing.request

data class PurchaseItem (
    private var productId: String,
    private var providerId: String,
    private var quantity: Int,

    private val originDestination: ODPurchasePair?
)
