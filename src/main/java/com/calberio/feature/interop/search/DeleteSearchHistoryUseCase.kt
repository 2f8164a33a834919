package com.calberio.feature.interop.search

import com.calberio.core.utilities.result.Result

/**
 * Removes the search history entries of one id.
 */
interface DeleteSearchHistoryUseCase {
    suspend operator fun invoke(id: String): Result<Unit>
}
