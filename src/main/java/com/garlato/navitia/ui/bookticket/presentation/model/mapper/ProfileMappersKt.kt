/*
 * Maps profile and saved address domain objects to presentation models, copying values without
 * defaults.
 */
package com.garlato.navitia.ui.bookticket.presentation.model.mapper

import com.garlato.navitia.ui.bookticket.domain.AddressDomain
import com.garlato.navitia.ui.bookticket.domain.ProfileDomain
import com.garlato.navitia.ui.bookticket.presentation.model.AddressModel
import com.garlato.navitia.ui.bookticket.presentation.model.ProfileModel

fun ProfileDomain.toProfileModel() = ProfileModel(
    age = this.age
)

/**
 * Keeps the list order and flattens each nested city, so city.postalCode becomes zipCode.
 */
fun List<AddressDomain>.toAddressModels() = this.map {
    AddressModel(
        label = it.label,
        roadNumber = it.roadNumber,
        roadName = it.roadName,
        city = it.city.name,
        zipCode = it.city.postalCode
    )
}
