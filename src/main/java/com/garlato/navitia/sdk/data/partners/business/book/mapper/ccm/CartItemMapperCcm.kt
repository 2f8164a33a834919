/*
 * Converts a CCM contract into a CartItem, turning the numeric id and product code into strings
 * and copying title, price, currency, default quantity and VAT unchanged.
 */
package com.garlato.navitia.sdk.data.partners.business.book.mapper.ccm

import com.garlato.navitia.sdk.data.partners.business.book.CartItem
import com.garlato.navitia.sdk.data.partners.business.book.Product
import com.garlato.navitia.sdk.data.partners.core.base.ccm.CcmContract

internal fun CcmContract.toCartItem(): CartItem {
    return CartItem().apply {
        id = this@toCartItem.id.toString()
        // The product id is the contract's product code, not its id, which is what cart lookups by
        // product code compare against.
        product = Product().apply { id = this@toCartItem.codeProduct.toString() }
        title = this@toCartItem.libelleSvd
        price = this@toCartItem.price
        currency = this@toCartItem.currency
        quantity = this@toCartItem.defaultQuantity
        vat = this@toCartItem.vat
    }

}
