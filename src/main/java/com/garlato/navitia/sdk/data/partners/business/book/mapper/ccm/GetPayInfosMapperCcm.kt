/*
 * Builds BillingInfo from CCM payment info: a UserInfo with civility mapped from a short code plus
 * names and email, and an Address from the road and city fields.
 */
package com.garlato.navitia.sdk.data.partners.business.book.mapper.ccm

import com.garlato.navitia.sdk.data.partners.business.account.Address
import com.garlato.navitia.sdk.data.partners.business.account.Civility
import com.garlato.navitia.sdk.data.partners.business.account.UserInfo
import com.garlato.navitia.sdk.data.partners.business.book.BillingInfo
import com.garlato.navitia.sdk.data.partners.core.base.ccm.CcmPayInfos

internal fun CcmPayInfos.toBillingInfo(): BillingInfo {
    val userInfo = UserInfo().apply {
        // Matching is exact and case-sensitive: "M" and "M." give Mr, "MME" gives Mrs, and
        // anything else, e.g. "Mme" or null, gives Unknown.
        civility = when (this@toBillingInfo.civility) {
            "M" -> Civility.Mr
            "M." -> Civility.Mr
            "MME" -> Civility.Mrs
            else -> Civility.Unknown
        }
        firstname = this@toBillingInfo.firstName
        lastname = this@toBillingInfo.lastName
        email = this@toBillingInfo.email
    }

    // Each missing field becomes an empty string, so Address always gets seven non-null strings in
    // the order number, bis/ter, road type, road name, precision, postal code, city.
    val address = Address(
            this@toBillingInfo.roadNumber ?: "",
            this@toBillingInfo.bisTer ?: "",
            this@toBillingInfo.roadType ?: "",
            this@toBillingInfo.roadName ?: "",
            this@toBillingInfo.addressPrecision ?: "",
            this@toBillingInfo.postalCode ?: "",
            this@toBillingInfo.city ?: ""
            )

    return BillingInfo(userInfo, address)
}
