package com.garlato.navitia.sdk.data.partners.business.book

/**
 * One line of the cart: a product, its quantity and its unit price.
 */
class CartItem {
    var id: kotlin.String? = null
    var product: Product? = null
    var title: kotlin.String? = null
    var price: kotlin.Float? = null
    var vat: kotlin.Float? = null
    var currency: kotlin.String? = null
    var quantity: kotlin.Int? = null

    override fun toString(): String {
        return "CartItem(id=$id, title=$title, price=$price, vat=$vat, currency=$currency, quantity=$quantity)"
    }
}
