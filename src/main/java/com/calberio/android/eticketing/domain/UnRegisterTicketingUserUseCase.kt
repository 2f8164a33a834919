/*
 * Asks the repository to unregister the ticketing user, then returns Success with Unit once that
 * suspending call returns.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.core.utilities.result.Result

class UnRegisterTicketingUserUseCase(
    private val repo: TicketRepository
) {

    suspend operator fun invoke(): Result<Unit> {
        repo.unregister()
        return Result.Success(Unit)
    }
}
