package com.garlato.navitia.sdk.data.partners.business.ticket

/**
 * User address
 */
data class Address(
    val number: String,
    val bisTer: String,
    val streetType: String,
    val roadName: String,
    val supplement: String,
    val postalCode: String,
    val city: String
)
