/*
 * Holds a currency's ISO code and display sign, both nullable and mutable.
 */
package com.garlato.navitia.sdk.data.partners.business.book

data class Currency(
    var isoCode : String? = null,
    var sign : String? = null
)
