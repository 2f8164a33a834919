/*
 * Maps cities to models and sorts them ascending by name, so Paris, Lyon becomes Lyon, Paris.
 */
package com.garlato.navitia.ui.bookticket.presentation.model.mapper

import com.garlato.navitia.ui.bookticket.domain.CityDomain
import com.garlato.navitia.ui.bookticket.presentation.model.CityModel

fun List<CityDomain>.toCityModels() =
    this.map {
        CityModel(
            postalCode = it.postalCode,
            name = it.name
        )
    }.sortedBy { it.name }
