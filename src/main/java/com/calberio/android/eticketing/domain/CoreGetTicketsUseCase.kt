/*
 * Builds the core ActiveTicket list: passes true to retrieveContracts, keeps contracts whose
 * activeTickets count is above zero and converts each one with toActiveTicket, inside the Result.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.core.domain.GetTicketsUseCase
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.map
import com.calberio.model.core.data.ticket.ActiveTicket

internal class CoreGetTicketsUseCase(private val repo: TicketRepository) : GetTicketsUseCase() {
    override suspend operator fun invoke(): Result<List<ActiveTicket>> {
        return repo.retrieveContracts(true).map { contracts ->
            contracts.filter { it.activeTickets > 0 }.map { it.toActiveTicket() }
        }
    }
}
