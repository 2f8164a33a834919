package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.data.TicketingUserStatus
import com.calberio.android.eticketing.repositories.TicketRepository
import kotlinx.coroutines.flow.StateFlow

/**
 * The ticketing user's status (enrolled, with a profile, ...) as the repository updates it.
 */
class GetUserStatusFlowUseCase(private val ticketRepository: TicketRepository) {
    operator fun invoke(): StateFlow<TicketingUserStatus> = ticketRepository.ticketingUserStatusFlow
}
