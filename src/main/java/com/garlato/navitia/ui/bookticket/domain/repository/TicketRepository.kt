/*
 * Declares one suspending ticket fetch that takes an isRequestOnline flag and returns a Result of
 * TicketDomain.
 */
package com.garlato.navitia.ui.bookticket.domain.repository

import com.garlato.navitia.sdk.engine.toolbox.io.Result
import com.garlato.navitia.ui.bookticket.domain.TicketDomain

interface TicketRepository {

    suspend fun tickets(isRequestOnline: Boolean): Result<TicketDomain>
}
