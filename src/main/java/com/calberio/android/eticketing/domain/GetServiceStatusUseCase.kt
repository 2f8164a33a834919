package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.repositories.TicketRepository

/**
 * The e-ticketing service status, straight from the repository.
 */
class GetServiceStatusUseCase(private val repo: TicketRepository) {
    suspend operator fun invoke() = repo.getServiceStatus()
}
