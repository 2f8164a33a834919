/*
 * Implements the pre-logout action hook by asking the ticket repository to unregister whenever the
 * action is invoked.
 */
package com.calberio.android.eticketing.domain.logout

import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.authentication.domain.logout.PreLogoutAction

class TicketingPreLogoutAction(private val repo: TicketRepository) : PreLogoutAction {
    override suspend operator fun invoke() {
        repo.unregister()
    }
}
