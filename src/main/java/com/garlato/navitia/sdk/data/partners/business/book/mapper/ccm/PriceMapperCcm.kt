/*
 * Wraps a Float amount in a Price whose currency comes from CartManager's current currency, so the
 * result follows whatever currency was last set on the cart, e.g. by updateToProducts.
 */
package com.garlato.navitia.sdk.data.partners.business.book.mapper.ccm

import com.garlato.navitia.sdk.data.partners.business.book.Currency
import com.garlato.navitia.sdk.data.partners.business.book.Price
import com.garlato.navitia.sdk.data.partners.core.manager.CartManager

internal fun Float.toPrice(): Price {
    return Price().apply {
        currency = Currency(CartManager.instance.currency)
        value = this@toPrice
    }
}
