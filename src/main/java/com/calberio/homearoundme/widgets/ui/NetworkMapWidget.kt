/*
 * Renders a home-screen widget entry as one row: a titled icon on the theme's secondary color,
 * plus an action labelled with a core string resource. Tapping that action passes the hosting
 * navigation fragment to a callback supplied by the caller, so the navigation itself happens
 * outside this class.
 */
package com.calberio.homearoundme.widgets.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.calberio.design.compose.homewidgets.HomeWidgetRow
import com.calberio.homearoundme.widgets.R
import com.calberio.core.R as CoreR
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.feature.homearoundme.WidgetItem
import com.ncapdevi.fragnav.NavigationFragment

internal data class NetworkMapWidget(
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    val onNetworkMapClicked: ((NavigationFragment) -> Unit)
) : WidgetItem() {

    /**
     * The fragment is given at each composition rather than stored in the item, so the click
     * lambda passes on whichever fragment this call received.
     */
    @Composable
    override fun ComposableItem(paddingValues: PaddingValues, fragment: NavigationFragment) {
        // The unnamed null sits in the parameter position right after modifier, which Kotlin
        // accepts among named arguments only because it lands in its own slot.
        HomeWidgetRow(
            title = StringResource(titleRes),
            leftIconRes = iconRes,
            leftIconTintColor = null,
            leftIconBackgroundColor = MaterialTheme.colors.secondary,
            leftIconDescription = stringResource(id = R.string.network_maps_widget_a11y_map),
            modifier = Modifier.padding(paddingValues),
            null,
            customActionName = StringResource(CoreR.string.see),
            onCustomActionClicked = { onNetworkMapClicked(fragment) },
        )
    }
}
