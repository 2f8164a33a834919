package com.garlato.navitia.sdk.data.partners.business.account

/**
 * Address.
 *
 * @property roadNumber         France: "street number"
 * @property bisTer             France: "d" in the case "12d rue de la copropriété"
 * @property roadType           France: "street"
 * @property roadName           France: "street name"
 * @property precision          Address precision.
 * @property postalCode         Postal code.
 * @property city               City.
 */
data class Address(
    val roadNumber: String,
    val bisTer: String,
    val roadType: String,
    val roadName: String,
    val precision: String,
    val postalCode: String,
    val city: String
)
