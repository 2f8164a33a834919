/*
 * Maps Hermaas products into Product objects, one per input; toProduct is also called by the cart
 * item mapper.
 */
package com.garlato.navitia.sdk.data.partners.business.book.mapper.hermaas

import com.garlato.navitia.sdk.data.partners.business.book.Product
import com.garlato.navitia.sdk.data.partners.business.book.source.hermaas.HermaasProduct
import com.garlato.navitia.sdk.engine.toolbox.extension.withoutHtmlTags

fun List<HermaasProduct>.toProducts(): List<Product> = map {
    it.toProduct()
}

fun HermaasProduct.toProduct() = Product().let {
    // Only ids above -1 become text; -1, lower values and null all take the else branch.
    it.id = if (compareValues(this.id, -1) > 0) this.id.toString() else ""
    it.categoryName = this.categoryName
    it.libelle = this.name
    it.descriptionShort = this.descriptionShort?.withoutHtmlTags() ?: ""
    it.descriptionLong = this.descriptionLong
    it.price = this.vatPrice
    it.currency = this.currency?.sign
    it.maxQuantity = this.features?.maximumQuantity ?: 100 // Considering 100 as the default maximum quantity
    // A custom type of "pass" in any case, such as "PASS", marks a membership; null features give
    // TICKET.
    val isPassProduct = features?.customType?.equals("pass", true) == true
    it.type = if (isPassProduct) Product.TypeTicket.MEMBERSHIP else Product.TypeTicket.TICKET
    it.legalInfos = this.legalTerm
    // VAT amount is gross minus net, e.g. 12.0 - 10.0 = 2.0; a null net counts as 0, and a null
    // gross gives null.
    it.vat = this.vatPrice?.minus(this.price ?: 0f)
    it.vatRate = this.vat
    it
}
