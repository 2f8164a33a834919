/*
 * Converts a MonCompte REST user into UserInfo, copying profile fields and portal identifiers and
 * turning the civility code into a Civility value.
 */
package com.garlato.navitia.sdk.data.partners.business.account.mapper.moncompte

import com.garlato.navitia.sdk.data.partners.business.account.Civility
import com.garlato.navitia.sdk.data.partners.business.account.UserInfo
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.rest.MonCompteUser

fun MonCompteUser.toUserInfo() = UserInfo().also {
    it.firstname = firstname
    it.lastname = lastname
    it.email = email
    it.portalTechnicalId = portalTechnicalId
    it.portalPersonTechnicalId = portalPersonTechnicalId
    it.accountStatus = accountStatus
    // Matching is exact and case-sensitive, so "M" or "M." gives Mr, "MME" gives Mrs, and any
    // other value, such as "Mme", gives Unknown.
    it.civility = when (civility) {
        "M" -> Civility.Mr
        "M." -> Civility.Mr
        "MME" -> Civility.Mrs
        else -> Civility.Unknown
    }
    it.country = country
}
