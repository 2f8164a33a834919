/*
 * Fits the repository's online product fetch to an index-and-offset call; the index is ignored and
 * the offset is passed on as the profile id.
 */
package com.calberio.android.eticketing.repositories

import com.calberio.android.eticketing.data.Product
import com.calberio.core.utilities.result.Result

internal class TicketRepositoryFetchProduct(private val repository: TicketRepository, private val subNetworkId: String) {
    suspend operator fun invoke(index: Int, offset: Long?): Result<List<Product>> = repository.executeFetchProductOnline(subNetworkId, profileId = offset)
}
