/*
 * Converts a CCM card-content payload into CardContent, passing the contract list through
 * toCardTickets.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.mapper.ccm

import com.garlato.navitia.sdk.data.partners.business.ticket.CardContent
import com.garlato.navitia.sdk.data.partners.core.base.ccm.CcmCardContent

/**
 * A null cardInfo gives null serialNumber and isPersonalized, and null contracts give null tickets
 * rather than an empty list.
 */
fun CcmCardContent.toCardContent(): CardContent {
    return CardContent(
        isAuthenticated = this.isCalypsoAuthenticated,
        isOnline = this.isOnline,
        serialNumber = this.cardInfo?.serialNumber,
        isPersonalized = this.cardInfo?.personalized,
        tickets = this.contracts?.toCardTickets()
    )
}
