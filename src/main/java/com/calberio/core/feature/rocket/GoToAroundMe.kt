package com.calberio.core.feature.rocket

import androidx.annotation.StringRes
import com.calberio.model.core.data.layouts.ProximityFilters

/**
 * Action carrying the proximity category to show; it relies on the base class for equality.
 */
class GoToAroundMe(
    val selectionType: ProximityFilters.Category,
    @StringRes override val actionResName: Int,
    override val tag: String?,
    override val enabled: Boolean,
) : RocketHubItem.Action()
