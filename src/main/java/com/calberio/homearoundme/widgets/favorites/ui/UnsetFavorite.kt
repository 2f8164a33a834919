/*
 * Renders a favorite slot that has no place assigned yet, as a HomeWidgetRow with the given icon
 * tinted from the Material theme, a title from a string resource and no subtitle. In place of a
 * more-options control, the row carries a custom add action. Tapping that action passes the
 * hosting NavigationFragment to onAddFavoriteClicked.
 */
package com.calberio.homearoundme.widgets.favorites.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.calberio.design.compose.homewidgets.HomeWidgetRow
import com.calberio.homearoundme.widgets.favorites.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.feature.homearoundme.WidgetItem
import com.ncapdevi.fragnav.NavigationFragment

data class UnsetFavorite(
    @StringRes private val titleRes: Int,
    @DrawableRes private val iconRes: Int,
    val onAddFavoriteClicked: (NavigationFragment) -> Unit,
) : WidgetItem() {
    @Composable
    override fun ComposableItem(paddingValues: PaddingValues, fragment: NavigationFragment) {
        val iconRes = this.iconRes
        // The container follows the theme's secondary color, and the icon its primary color, which shows on the
        // row's surface.
        val tintContainer: Color = MaterialTheme.colors.secondary
        val tintIcon: Color = MaterialTheme.colors.primary
        val a11yIcon: String = stringResource(id = R.string.favorite_place_widget_a11y_unset)
        val titleString = StringResource(titleRes)
        // The action label is taken from the core module's strings, not from this widget module's
        // R.
        val actionString = StringResource(com.calberio.core.R.string.home_bottom_sheet_favorite_place_add)
        // Unlike Recent, the row gets no clickable modifier, so only the custom action reacts to
        // taps.
        val modifierRow: Modifier = Modifier
            .padding(paddingValues)
        HomeWidgetRow(
            title = titleString,
            leftIconRes = iconRes,
            leftIconTintColor = tintIcon,
            leftIconBackgroundColor = tintContainer,
            leftIconDescription = a11yIcon,
            modifier = modifierRow,
            subTitle = null,
            customActionName = actionString,
            onCustomActionClicked = { onAddFavoriteClicked(fragment) }
        )
    }
}
