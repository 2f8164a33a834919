/*
 * Builds a PrepareProfile from the CCM profile-preparation reply, filling missing flags and city
 * lists with defaults.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.mapper.ccm

import com.garlato.navitia.sdk.data.partners.business.ticket.City
import com.garlato.navitia.sdk.data.partners.business.ticket.PrepareProfile
import com.garlato.navitia.sdk.data.partners.core.base.ccm.CcmProfilePrepare

fun CcmProfilePrepare.toPrepareProfile(): PrepareProfile {
    // A flag that is absent counts as not required.
    val requireId = this.requireId ?: false
    val requireResidence = this.requireResidence ?: false
    val cities = this.cities?.map {
        // Here name and postalCode must be non-null, because as String throws on null; a null
        // cities list becomes empty instead.
        City(
            name = it.name as String,
            postalCode = it.postalCode as String
        )
    } ?: listOf()

    return PrepareProfile(
        isIdRequired = requireId,
        isResidenceRequired = requireResidence,
        cities = cities
    )
}
