package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.core.utilities.result.Result

/**
 * Whether the user has offline validations not yet sent.
 */
class HasOfflineValidationsUseCase(private val ticketRepository: TicketRepository) {
    suspend operator fun invoke(userId: Int): Result<Boolean> = ticketRepository.hasOfflineValidations(userId)
}
