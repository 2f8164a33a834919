package com.garlato.navitia.ui.bookticket.domain

/**
 * What a profile creation asks for: the proofs it needs and the cities to choose from.
 */
data class PrepareProfileDomain(
    val isIdRequired: Boolean,
    val isResidenceRequired: Boolean,
    val cities: List<CityDomain>
)
