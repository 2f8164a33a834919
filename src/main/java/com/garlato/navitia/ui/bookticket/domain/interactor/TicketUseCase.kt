/*
 * Fetches the ticket data, online or not as the params ask, and hands back the repository's
 * success or failure unchanged.
 */
package com.garlato.navitia.ui.bookticket.domain.interactor

import com.garlato.navitia.sdk.engine.toolbox.base.BaseAsyncUseCase
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import com.garlato.navitia.ui.bookticket.domain.TicketDomain
import com.garlato.navitia.ui.bookticket.domain.repository.TicketRepository
import javax.inject.Inject

/**
 * Use case to retrieve tickets.
 * Wrap ticket repository
 */
class TicketUseCase @Inject constructor(
    private val ticketRepository: TicketRepository
) : BaseAsyncUseCase<TicketDomain, TicketUseCase.Params>() {

    override suspend fun execute(params: Params): Result<TicketDomain> {
        // isRequestOnline is passed straight through, and the repository decides what it changes.
        val tickets = ticketRepository.tickets(params.isRequestOnline)

        if (tickets.hasFailed()) {
            return Result.fail(tickets.failure())
        }

        return Result.success(tickets.get())
    }

    data class Params(val isRequestOnline: Boolean)
}
