package com.calberio.android.eticketing.ui.resumes

import com.calberio.sdk.tools.Formats

/**
 * One line of the basket summary: the product, how many and its price.
 */
class ResumeProductModelView(private val item: BasketItem) {
    val name: String get() = item.name
    val quantity: String get() = item.quantity.toString()
    val price: String get() = Formats.formatPrice(item.price, item.currency, true)
}
