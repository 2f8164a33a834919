/*
 * Wraps a validation request as a suspend function of network id and optional server, running the
 * repository's validation as a non-transfer with offline mode fixed at construction.
 */
package com.calberio.android.eticketing.repositories

import com.calberio.android.eticketing.request.ValidationRequest
import com.calberio.core.utilities.result.Result

private class ValidateTicketLambda(
    private val repository: TicketRepository,
    private val req: ValidationRequest,
    private val enableOffline: Boolean,
) : suspend (Int, Long?) -> Result<Unit> {
    override suspend operator fun invoke(
        networkId: Int,
        server: Long?,
    ): Result<Unit> =
        repository.processValidation(networkId, server, req, isTransfer = false, enableOffline = enableOffline)
}
