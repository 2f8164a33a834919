package com.calberio.feature.interop.search

import com.calberio.model.core.data.place.Poi

/**
 * The recent searches as they are stored now.
 */
interface GetSearchHistoryUseCase {
    suspend operator fun invoke(): List<Poi>
}
