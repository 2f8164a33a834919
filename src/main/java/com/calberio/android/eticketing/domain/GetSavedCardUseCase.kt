/*
 * Wraps the repository's getCreditCards call as a suspend use case and returns either the saved
 * cards or the repository's error.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.data.SavedCard
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.core.utilities.result.Result

/**
 * The payment cards the user saved.
 */
class GetSavedCardUseCase(private val repo: TicketRepository) {
    suspend operator fun invoke(): Result<List<SavedCard>> = repo.getCreditCards()
}
