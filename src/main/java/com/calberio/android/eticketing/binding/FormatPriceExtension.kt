/*
 * Writes a price and its currency into a TextView through the SDK formatter; a null price leaves
 * the current text unchanged.
 */
package com.calberio.android.eticketing.binding

import android.widget.TextView
import com.calberio.android.eticketing.data.PriceIncludingTaxes
import com.calberio.sdk.tools.Formats

fun TextView.formatPrice(price: PriceIncludingTaxes?) {
    price?.let {
        text = Formats.formatPrice(price.amount, price.currency, true)
    }
}
