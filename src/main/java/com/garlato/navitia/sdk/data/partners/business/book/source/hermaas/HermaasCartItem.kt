/*
 * Pairs a HermaasProduct with a quantity and exposes the product's price, VAT price, VAT and
 * currency.
 */
package com.garlato.navitia.sdk.data.partners.business.book.source.hermaas

data class HermaasCartItem (
    var hermaasProduct: HermaasProduct,
    var quantity: Int
) {
    /**
     * These are read once at construction, so reassigning hermaasProduct later leaves them
     * unchanged.
     */
    val price = hermaasProduct.price
    val vatPrice = hermaasProduct.vatPrice
    val vat = hermaasProduct.vat
    val currency = hermaasProduct.currency
}
