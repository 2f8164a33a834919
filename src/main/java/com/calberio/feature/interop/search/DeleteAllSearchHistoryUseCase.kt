package com.calberio.feature.interop.search

/**
 * Clears the whole search history.
 */
interface DeleteAllSearchHistoryUseCase {
    suspend operator fun invoke()
}
