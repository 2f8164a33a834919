package com.calberio.bicollector.usecases

import com.calberio.core.utilities.result.Result
import com.calberio.repository.bicollector.BIRepository

/**
 * Sends at most limit stored BI tags to the server; the result is how many were sent.
 */
class SyncTagBIUseCase internal constructor(private val repository: BIRepository) {
    suspend operator fun invoke(limit: Int): Result<Int> = repository.syncBITag(limit)
}
