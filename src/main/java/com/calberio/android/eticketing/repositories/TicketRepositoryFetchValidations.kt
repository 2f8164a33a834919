/*
 * Loads one page of validation history from the repository's validations store, keyed by the index
 * and offset pair; it reads through the store's cache unless refresh is set, which forces a new
 * fetch.
 */
package com.calberio.android.eticketing.repositories

import com.dropbox.android.external.store4.fresh
import com.dropbox.android.external.store4.get
import com.calberio.android.eticketing.data.ValidationHistory
import com.calberio.core.utilities.result.Result

internal class TicketRepositoryFetchValidations(private val refresh: Boolean, private val repository: TicketRepository) {
    suspend operator fun invoke(index: Int, offset: Long?): Result<List<ValidationHistory>> {
        val product = repository.validations.run {
            if (!refresh) {
                get(
                    index to offset
                )
            } else {
                fresh(
                    index to offset
                )
            }
        }

        // Store errors come out of get or fresh as exceptions, so any call that gets here returns
        // a success.
        return Result.success(
            product
        )
    }
}
