/*
 * Forwards an optional map style to the view model, doing nothing when the option is empty.
 */
package com.calberio.homearoundme.ui.home.search

import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.isNone
import com.calberio.core.utilities.option.requireData
import com.calberio.homearoundme.ui.home.HomeMapViewModel
import com.calberio.model.feature.homearoundme.v2.MapStyle

private suspend inline fun applyMapStyle(
    viewModel: HomeMapViewModel,
    option: Option<MapStyle>
) {
    // Checking isNone first keeps requireData from being called on an empty option.
    if (!option.isNone) {
        viewModel.setMapStyle(option.requireData())
    }
}
