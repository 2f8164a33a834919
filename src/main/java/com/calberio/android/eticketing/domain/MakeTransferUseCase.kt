package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.data.ValidationData
import com.calberio.android.eticketing.data.toValidationRequest
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.core.utilities.result.Result

/**
 * Validates a transfer on a contract; offline validation is used only when the caller passes
 * enableOffline.
 */
class MakeTransferUseCase(private val ticketRepository: TicketRepository) {
    suspend operator fun invoke(data: ValidationData, enableOffline: Boolean): Result<Unit> =
        ticketRepository.makeTransfer(
            req = data.toValidationRequest(),
            enableOffline = enableOffline,
            isHandwritten = data.isHandwritten,
        )
}
