/*
 * Builds a Price from a HermaasPrice, copying its value and the currency's ISO code and sign.
 */
package com.garlato.navitia.sdk.data.partners.business.book.mapper.hermaas

import com.garlato.navitia.sdk.data.partners.business.book.Currency
import com.garlato.navitia.sdk.data.partners.business.book.Price
import com.garlato.navitia.sdk.data.partners.business.book.source.hermaas.HermaasPrice

fun HermaasPrice.toPrice() = Price().also {
    it.currency = Currency(currency.isoCode, currency.sign)
    it.value = value
}
