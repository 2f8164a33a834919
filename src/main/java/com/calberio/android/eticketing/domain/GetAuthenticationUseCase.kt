/*
 * Checks authentication by chaining the enrolled-user lookup, via then, to a current-profile
 * lookup whose data is discarded: success becomes Result.success(Unit), and any error other than
 * NotImplementedError is returned unchanged.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.core.utilities.result.Result

class GetAuthenticationUseCase(private val repo: TicketRepository) {

    suspend operator fun invoke(): Result<Unit> {
        return repo.getEnrolledUser().then {
            when (val result = repo.getCurrentProfile()) {
                is Result.Success -> Result.success(Unit)
                // A profile lookup that is not implemented still counts as authenticated
                is Result.Error -> if (result.exception is NotImplementedError) Result.success(Unit) else result
            }
        }
    }
}
