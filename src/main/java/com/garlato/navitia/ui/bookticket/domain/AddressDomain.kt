/*
 * Postal address split into street parts and a city; optional parts default to empty strings.
 */
package com.garlato.navitia.ui.bookticket.domain

data class AddressDomain(
    val roadNumber: String,
    val bisTer: String = "",
    val streetType: String = "",
    val roadName: String,
    val supplement: String,
    val city: CityDomain,
    val label: String = ""
)
