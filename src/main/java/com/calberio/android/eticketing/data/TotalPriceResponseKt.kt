/*
 * Maps a tax-inclusive price response to its domain model.
 */
package com.calberio.android.eticketing.data

fun PriceIncludingTaxesResponse.toPriceIncludingTaxes(): PriceIncludingTaxes {
    // A null currency throws NullPointerException.
    return PriceIncludingTaxes(amount = this.amount, currency = this.currency!!)
}
