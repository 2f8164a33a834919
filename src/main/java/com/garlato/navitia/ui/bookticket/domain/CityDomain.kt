package com.garlato.navitia.ui.bookticket.domain

/**
 * A city of the profile forms: its postal code and name.
 */
data class CityDomain(
    val postalCode: String,
    val name: String
)
