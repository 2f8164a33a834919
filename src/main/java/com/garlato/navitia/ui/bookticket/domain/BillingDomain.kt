/*
 * Billing contact details: the person's civility, names and email together with a postal address.
 */
package com.garlato.navitia.ui.bookticket.domain

import com.garlato.navitia.sdk.data.partners.business.account.Civility

data class BillingDomain(
    val civility: Civility,
    val lastName: String,
    val firstName: String,
    val email: String,
    val address: AddressDomain
)
