/*
 * Gets the e-ticket user for an id by delegating to the repository's authenticateTicketUser and
 * returning its Result unchanged.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.data.EticketUser
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.core.utilities.result.Result

class GetOrEnrollEticketUserUseCase(private val repo: TicketRepository) {
  suspend operator fun invoke(id: Int): Result<EticketUser> = repo.authenticateTicketUser(id)
}
