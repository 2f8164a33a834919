/*
 * Declares a module-internal use case that holds a ticket repository but defines no members.
 */
package com.calberio.android.eticketing.domain.contracts

import com.calberio.android.eticketing.repositories.TicketRepository

internal class GetContractsHistoryUseCase(private val repo: TicketRepository)
