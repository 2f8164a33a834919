/*
 * Holds version, release date and services fields as nullable Strings that default to null, so any
 * may be omitted.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket

data class CardInformation(
    val version: String? = null,
    val releaseDate: String? = null,
    val seLibVersion: String? = null,
    val seNfcAgentVersion: String? = null,
    val seServicesInfos: String? = null
)
