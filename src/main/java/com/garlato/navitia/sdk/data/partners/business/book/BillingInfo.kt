/*
 * Pairs optional user details with an optional billing address; both start as null and can be
 * reassigned.
 */
package com.garlato.navitia.sdk.data.partners.business.book

import com.garlato.navitia.sdk.data.partners.business.account.Address
import com.garlato.navitia.sdk.data.partners.business.account.UserInfo

data class BillingInfo(
    var userInfo : UserInfo? = null,
    var address : Address? = null
)
