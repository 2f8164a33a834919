/*
 * Copies the order id and url from a HermaasPurchasing into a new Purchasing.
 */
package com.garlato.navitia.sdk.data.partners.business.book.mapper.hermaas

import com.garlato.navitia.sdk.data.partners.business.book.Purchasing
import com.garlato.navitia.sdk.data.partners.business.book.source.hermaas.HermaasPurchasing

fun HermaasPurchasing.toPurchasing() = Purchasing().also {
    it.orderId = this.orderId
    it.url = this.url
}
