/*
 * Currency code and amount, both defaulted so the price builds without arguments.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket

data class TicketPrice(
        val currencyCode: String = "",
        val amount: Double = 0.0
)
