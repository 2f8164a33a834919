package com.calberio.core.domain

import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.ticket.ActiveTicket

/**
 * The user's tickets that are still active. Without e-ticketing there are none; the e-ticketing
 * feature provides the one that reads them.
 */
open class GetTicketsUseCase {
    open suspend operator fun invoke(): Result<List<ActiveTicket>> = Result.success(emptyList())
}
