/*
 * Keeps a TicketRepository reference but defines no operations.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.repositories.TicketRepository

class GetLatestContractValidationUseCase(private val repo: TicketRepository) {

}
