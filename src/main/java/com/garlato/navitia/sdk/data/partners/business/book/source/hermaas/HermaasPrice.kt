/*
 * Price that defaults to zero euros when built without arguments.
 */
package com.garlato.navitia.sdk.data.partners.business.book.source.hermaas

data class HermaasPrice(var currency: HermaasCurrency = HermaasCurrency("EUR", "€"),
                        var value: Float = 0f
)
