/*
 * Pairs a city name with its postal code; both are required, non-null strings.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket

class City(val name: String, val postalCode : String)
