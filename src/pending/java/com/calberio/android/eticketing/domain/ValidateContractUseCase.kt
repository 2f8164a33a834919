package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.data.ValidationData
import com.calberio.android.eticketing.data.toValidationRequest
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.core.utilities.result.Result

class ValidateContractUseCase(
    private val repo: TicketRepository
) {

    /**
     * Offline validation is used only when the caller passes enableOffline.
     */
    suspend operator fun invoke(data: ValidationData, enableOffline: Boolean): Result<Unit> {
        val result = repo.validateTicket(
            req = data.toValidationRequest(),
            enableOffline = enableOffline,
            isHandwritten = data.isHandwritten,
        )

        // Refresh contracts whatever the validation outcome
        repo.retrieveContracts(refresh = true)
        return result
    }
}
