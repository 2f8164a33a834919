/*
 * Pairs proximity filters with whether they are enabled, disabled or partially disabled.
 */
package com.calberio.model.feature.homearoundme.v2

import com.calberio.model.core.data.layouts.ProximityFilters

data class MapFilter(
    val filters: ProximityFilters,
    val state: FilterState,
) {
    enum class FilterState {
        Enabled,
        Disabled,
        PartiallyDisabled,
    }
}
