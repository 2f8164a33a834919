/*
 * Holds one favorite's display data and click handlers, and renders them as a home widget row.
 * ComposableItem resolves the optional color resources, with the theme's secondary color and an
 * unspecified tint as fallbacks. It passes the fragment it receives to both click callbacks.
 */
package com.calberio.homearoundme.widgets.favorites.ui

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.calberio.design.compose.homewidgets.HomeWidgetRow
import com.calberio.homearoundme.widgets.favorites.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.feature.homearoundme.WidgetItem
import com.ncapdevi.fragnav.NavigationFragment

/**
 * As a data class, its equality and copy cover every constructor field, including the two lambdas,
 * which compare by reference.
 */
data class Favorite(
    val id: String,
    private val title: StringResource,
    private val description: String,
    @ColorRes private val colorRes: Int?,
    @DrawableRes private val iconRes: Int,
    @ColorRes private val iconTint: Int?,
    val onFavoriteClicked: (NavigationFragment) -> Unit,
    val onMoreOptionsClicked: (NavigationFragment) -> Unit,
) : WidgetItem() {

    @Composable
    override fun ComposableItem(paddingValues: PaddingValues, fragment: NavigationFragment) {
        // A null colorRes uses MaterialTheme's secondary color, read at composition time, as the
        // icon background.
        val color = colorRes?.let { colorResource(it) } ?: MaterialTheme.colors.secondary
        // The padding is applied before clickable, so the padded area is not part of the click
        // target.
        HomeWidgetRow(
            title = title,
            leftIconRes = iconRes,
            leftIconTintColor = iconTint?.let { colorResource(it) } ?: Color.Unspecified,
            leftIconBackgroundColor = color,
            leftIconDescription = stringResource(R.string.favorite_place_widget_a11y_favorite),
            modifier = Modifier
                .padding(paddingValues)
                .clickable { onFavoriteClicked(fragment) },
            subTitle = StringResource(description),
            onMoreOptionsClicked = { onMoreOptionsClicked(fragment) }
        )
    }
}
