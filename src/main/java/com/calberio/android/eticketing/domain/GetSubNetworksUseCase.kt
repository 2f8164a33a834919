package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.repositories.TicketRepository

/**
 * The sub-networks tickets are sold for.
 */
class GetSubNetworksUseCase(private val repo: TicketRepository) {
    suspend operator fun invoke() = repo.getSubNetworks()
}
