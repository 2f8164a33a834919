/*
 * Renders one recent-place entry of the favorites widget as a HomeWidgetRow with a history-clock
 * icon, the stored title and the description as its two text lines. The item keeps no state of its
 * own. The hosting NavigationFragment arrives with each ComposableItem call and is passed on to
 * whichever callback fires: a tap on the row goes to onRecentItemClicked, and a tap on the row's
 * more-options control goes to onMoreOptionsClicked.
 */
package com.calberio.homearoundme.widgets.favorites.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.calberio.design.R as DesignR
import com.calberio.design.compose.homewidgets.HomeWidgetRow
import com.calberio.design.compose.homewidgets.R as HomeWidgetsR
import com.calberio.homearoundme.widgets.favorites.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.feature.homearoundme.WidgetItem
import com.ncapdevi.fragnav.NavigationFragment

/**
 * As a data class, its equals and hashCode cover all five constructor values, both callback
 * lambdas included, so two items with the same text but different callbacks are not equal.
 */
data class Recent(
    private val id: String,
    private val title: String,
    private val description: String,
    val onRecentItemClicked: (NavigationFragment) -> Unit,
    val onMoreOptionsClicked: (NavigationFragment) -> Unit,
) : WidgetItem() {
    @Composable
    override fun ComposableItem(paddingValues: PaddingValues, fragment: NavigationFragment) {
        val iconRes: Int = DesignR.drawable.ic_history_clock
        val tintIcon: Color = colorResource(id = HomeWidgetsR.color.recent_item_bottomsheet_color)
        val tintContainer: Color = colorResource(id = HomeWidgetsR.color.recent_item_bottomsheet_background)
        val a11yIcon: String = stringResource(id = R.string.favorite_place_widget_a11y_history)
        val titleString = StringResource(title)
        val subtitleString = StringResource(description)
        // Padding comes before clickable, so the touch area and ripple cover only the content
        // inside the padding, not the gap around it.
        val modifierRow: Modifier = Modifier
            .padding(paddingValues)
            .clickable { onRecentItemClicked(fragment) }
        HomeWidgetRow(
            title = titleString,
            leftIconRes = iconRes,
            leftIconTintColor = tintIcon,
            leftIconBackgroundColor = tintContainer,
            leftIconDescription = a11yIcon,
            modifier = modifierRow,
            subTitle = subtitleString,
            onMoreOptionsClicked = { onMoreOptionsClicked(fragment) }
        )
    }
}
