/*
 * Returns the repository's flow of the current ticketing profile name unchanged; its emitted
 * values are nullable.
 */
package com.calberio.android.eticketing.domain.profile

import com.calberio.android.eticketing.repositories.TicketRepository

import kotlinx.coroutines.flow.Flow

class GetCurrentTicketingProfileNameUseCase(
    private val repo: TicketRepository
) {
    operator fun invoke(): Flow<String?> = repo.currentProfileNameAsFlow
}
