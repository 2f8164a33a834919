/*
 * Maps each CCM contract to a CardTicket, renaming codeProduct to productCode and copying the
 * other fields unchanged.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.mapper.ccm

import com.garlato.navitia.sdk.data.partners.business.ticket.CardTicket
import com.garlato.navitia.sdk.data.partners.core.base.ccm.CcmContract

fun List<CcmContract>.toCardTickets(): List<CardTicket> {
    // Order and size are kept, and an empty list yields an empty list.
    return map {
        CardTicket(
            libelle = it.libelle,
            description = it.description,
            productCode = it.codeProduct,
            validityEndDate = it.validityEndDate,
            credit = it.credit
        )
    }
}
