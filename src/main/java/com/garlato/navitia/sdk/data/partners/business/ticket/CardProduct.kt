/*
 * Result of a card operation: an optional success flag and transaction identifier.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket

data class CardProduct(val isSuccessful: Boolean? = null,
                       val transactionId: String? = null
                       )
