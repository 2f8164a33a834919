/*
 * Holds a validation request and an offline flag so a transfer can be started with just an index
 * and offset; it passes these to processValidation with the fourth argument fixed to true.
 */
package com.calberio.android.eticketing.repositories

import com.calberio.android.eticketing.request.ValidationRequest
import com.calberio.core.utilities.result.Result

internal class TicketRepositoryMakeTransfer(private val repository: TicketRepository, private val request: ValidationRequest, private val enableOffline: Boolean) {
    suspend operator fun invoke(index: Int, offset: Long?): Result<Unit> {
        return repository.processValidation(index, offset, request, true, enableOffline)
    }

}
