/*
 * Loads contracts for a network and optional server from the repository's store, syncing first and
 * forcing a fresh fetch when needed.
 */
package com.calberio.android.eticketing.repositories

import com.dropbox.android.external.store4.fresh
import com.dropbox.android.external.store4.get
import com.calberio.android.eticketing.data.Contract
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.getOrNull

private class RetrieveContractsLambda(
    private val repository: TicketRepository,
    private val refresh: Boolean,
) : suspend (Int, Long?) -> Result<List<Contract>> {
    override suspend operator fun invoke(
        networkId: Int,
        server: Long?,
    ): Result<List<Contract>> {
        val param = networkId to server
        val result = repository.performSync(networkId).getOrNull()
        // A failed sync gives null, which is treated like false, so only refresh or a sync
        // returning true picks fresh over get.
        val data = if (refresh || result == true) {
            repository.contracts.fresh(param)
        } else {
            repository.contracts.get(param)
        }
        return Result.success(data)
    }
}
