/*
 * City entry whose toString renders the name, then the postal code in parentheses, e.g. "Lyon
 * (69000)".
 */
package com.garlato.navitia.ui.bookticket.presentation.model

data class CityModel(
    val postalCode: String,
    val name: String
) {
    override fun toString() = "${name} (${postalCode})"
}
