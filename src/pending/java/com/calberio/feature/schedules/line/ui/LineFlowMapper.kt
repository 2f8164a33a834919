package com.calberio.feature.schedules.line.ui

import com.dropbox.android.external.store4.StoreResponse
import com.calberio.ktulu.schedules.model.LineWithDirection
import com.`is`.android.sharedextensions.mapData

/**
 * Only the data of the store response is mapped, each result keeping its success or failure.
 */
internal suspend fun lineFlowMapper(
    response: StoreResponse<Result<LineWithDirection>>,
    favorite: Boolean,
): StoreResponse<Result<com.calberio.feature.schedules.common.data.LineWithDirection>> =
    response.mapData { result ->
        lineFeatureResult(result, favorite)
    }
