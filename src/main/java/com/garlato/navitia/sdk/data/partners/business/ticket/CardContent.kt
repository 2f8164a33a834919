/*
 * Groups card flags, serial number, a CardInformation and a CardTicket list, with every field
 * nullable and defaulting to null.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket

data class CardContent(
    val isAuthenticated: Boolean? = null,
    val isOnline: Boolean? = null,
    val serialNumber: String? = null,
    val isPersonalized: Boolean? = null,
    val cardInfo: CardInformation? = null,
    val tickets: List<CardTicket>? = null
)
