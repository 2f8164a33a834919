/*
 * Turns the current map options into a category filter list and pushes it to the view model; empty
 * options push nothing.
 */
package com.calberio.homearoundme.ui.home.search

import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.orNull
import com.calberio.homearoundme.ui.home.HomeMapViewModel
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.feature.homearoundme.v2.MapFilter
import com.calberio.model.feature.homearoundme.v2.MapOptions

internal suspend fun emitFilters(
    viewModel: HomeMapViewModel,
    option: Option<MapOptions>,
) {
    val options = option.orNull() ?: return
    val filters = options.filters
    // When every filter is Enabled, all of them are sent; otherwise each filter whose state is not
    // Disabled is kept, so one Enabled and one Disabled filter sends only the Enabled one.
    if (filters.all { it.state == MapFilter.FilterState.Enabled }) {
        viewModel.filterMapFromCategoryChange(ArrayList<ProximityFilters>(filters.map { it.filters }))
    } else {
        viewModel.filterMapFromCategoryChange(
            ArrayList<ProximityFilters>(
                filters
                    .filter { it.state != MapFilter.FilterState.Disabled }
                    .map { it.filters }
            )
        )
    }
}
