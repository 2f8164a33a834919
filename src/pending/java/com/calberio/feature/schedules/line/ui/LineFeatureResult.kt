package com.calberio.feature.schedules.line.ui

import com.calberio.feature.schedules.common.data.toLineFeature
import com.calberio.ktulu.schedules.model.LineWithDirection

/**
 * Failures pass through unchanged; only a success is converted, with the favorite flag attached.
 */
internal fun lineFeatureResult(
    result: Result<LineWithDirection>,
    favorite: Boolean,
): Result<com.calberio.feature.schedules.common.data.LineWithDirection> =
    result.map { lineWithDirection ->
        lineWithDirection.toLineFeature(favorite)
    }
