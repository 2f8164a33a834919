/*
 * Fetches the card's ticket content through the Partners SDK singleton and suspends in
 * awaitCallback until the SDK answers. A success is mapped into a TicketDomain, while any failure
 * is forwarded unchanged.
 */
package com.garlato.navitia.ui.bookticket.data.repository

import com.garlato.navitia.sdk.data.partners.Partners
import com.garlato.navitia.sdk.data.partners.business.ticket.CardContent
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.GetCardContent
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import com.garlato.navitia.sdk.engine.toolbox.io.awaitCallback
import com.garlato.navitia.ui.bookticket.data.toTicketDomain
import com.garlato.navitia.ui.bookticket.domain.TicketDomain
import com.garlato.navitia.ui.bookticket.domain.repository.TicketRepository

import javax.inject.Inject

class PartnersTicketRepository @Inject constructor() : TicketRepository {

    override suspend fun tickets(isRequestOnline: Boolean): Result<TicketDomain> {
        // The flag goes straight into the SDK request; unlike the profile repository, no current
        // user is needed.
        val params = GetCardContent.Params(isRequestOnline)
        val resultBuilder = awaitCallback<CardContent> {
            params.attach(it)
            Partners.getInstance().getCardContent(params)
        }
        if (resultBuilder.hasFailed()) {
            return Result.fail(resultBuilder.failure())
        }
        return Result.success(resultBuilder.get().toTicketDomain())
    }

}
