/*
 * Holds one address suggestion. toString returns only the label, so anything that renders items
 * through toString, such as an ArrayAdapter, shows just that label.
 */
package com.garlato.navitia.ui.bookticket.presentation.model

data class AddressModel(val label: String,
                        val roadNumber: String,
                        val roadName: String,
                        val city: String,
                        val zipCode: String) {

    override fun toString() = label
}
