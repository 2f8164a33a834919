package com.calberio.feature.interop.search

import com.calberio.model.core.data.place.CheckPlacePoi

/**
 * Replaces the stored recent searches with the checked places.
 */
interface UpdateSearchHistoryUseCase {
    suspend operator fun invoke(newPoi: List<CheckPlacePoi>)
}
