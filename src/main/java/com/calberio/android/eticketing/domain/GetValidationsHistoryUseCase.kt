package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.android.eticketing.ui.histories.HistoryItem
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.map

class GetValidationsHistoryUseCase(private val repo: TicketRepository) {
    /**
     * The user's validations as history rows; refresh skips the cached ones.
     */
    suspend operator fun invoke(refresh: Boolean): Result<List<HistoryItem>> =
        repo.fetchValidations(refresh).map { it.toHistory() }
}
