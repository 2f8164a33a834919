/*
 * Contract for loading default search items with an optional filter, a cache choice and a
 * favorite-naming flag.
 */
package com.calberio.search.domain

import com.calberio.core.utilities.result.Result
import com.calberio.search.data.place.model.SearchItem

interface GetDefaultSearchItemsUseCase {
    suspend operator fun invoke(filter: String?, cached: Boolean, hasNewFavoritePlaces: Boolean): Result<List<SearchItem>>
}
