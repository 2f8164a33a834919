/*
 * Converts each Hermaas cart item into a CartItem, and builds its nested Product with the same
 * toProduct mapper that the catalogue uses.
 */
package com.garlato.navitia.sdk.data.partners.business.book.mapper.hermaas

import com.garlato.navitia.sdk.data.partners.business.book.CartItem
import com.garlato.navitia.sdk.data.partners.business.book.source.hermaas.HermaasCartItem

fun List<HermaasCartItem>.toCartItems(): List<CartItem> {
    return map { item ->
        CartItem().apply {
            title = item.hermaasProduct.name
            quantity = item.quantity
            // Unit price is the VAT-inclusive amount, the same value toProduct stores as
            // Product.price.
            price = item.vatPrice
            vat = item.vat
            currency = item.currency?.sign
            product = item.hermaasProduct.toProduct()
        }
    }
}
