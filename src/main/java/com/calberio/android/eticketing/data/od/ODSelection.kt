/*
 * Pairs a chosen origin and destination with their tax-inclusive price, under a parent identifier.
 */
package com.calberio.android.eticketing.data.od

import com.calberio.android.eticketing.data.PriceIncludingTaxes
import com.calberio.android.eticketing.ui.od.ODItemPair

data class ODSelection(
    val parentID: String,
    val originDestination: ODItemPair,
    val price: PriceIncludingTaxes
)
