/*
 * Domain model that wraps a tax-inclusive price as a total.
 */
package com.calberio.android.eticketing.data

data class TotalPrice(
        val priceIncludingTaxes: PriceIncludingTaxes
)
