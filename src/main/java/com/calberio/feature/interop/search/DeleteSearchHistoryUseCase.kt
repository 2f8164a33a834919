package com.calberio.feature.interop.search

/**
 * Removes the search history entries of one id.
 */
interface DeleteSearchHistoryUseCase {
    suspend operator fun invoke(id: String)
}
