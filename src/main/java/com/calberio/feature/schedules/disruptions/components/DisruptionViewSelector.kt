/*
 * Draws a tab strip with one tab per CurrentBoardView in list order and reports taps through
 * onViewChanged. It keeps no selection state, so the caller must pass the chosen view back as
 * activeTab for the highlight to move. The selected index comes from activeTab's position in tabs
 * and drives both the TabRow indicator and each tab's text styling. An optional gradient brush
 * replaces the solid background: it is painted on the wrapping Row while the TabRow goes
 * transparent.
 */
package com.calberio.feature.schedules.disruptions.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.calberio.feature.schedules.disruptions.data.CurrentBoardView

@Composable
internal fun DisruptionViewSelector(
    tabs: List<CurrentBoardView>,
    activeTab: CurrentBoardView,
    onViewChanged: (CurrentBoardView) -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.primarySurface,
    contentColor: Color = contentColorFor(backgroundColor),
    backgroundColorGradient: Brush? = null,
) {
    // indexOf returns the first equal entry, or -1 if activeTab is absent, in which case no tab
    // gets the selected styling.
    val selectedTabIndex = tabs.indexOf(activeTab)
    Row(
        modifier = modifier.let {
            // With a gradient, the modifier gains that background; with null, the caller's
            // modifier passes through unchanged.
            backgroundColorGradient?.let { gradient -> it.background(gradient) } ?: it
        },
        horizontalArrangement = Arrangement.Start
    ) {
        // A transparent TabRow lets the Row's gradient show through; without a gradient, the solid
        // backgroundColor is used.
        TabRow(
            backgroundColor = backgroundColorGradient?.let { Color.Transparent } ?: backgroundColor,
            selectedTabIndex = selectedTabIndex,
            contentColor = contentColor
        ) {
            // The selected tab is drawn in contentColor at 14sp bold; every other tab uses the
            // background's content color at 80% alpha, 12sp, normal weight.
            tabs.forEachIndexed { index, view ->
                Tab(
                    selected = index == selectedTabIndex,
                    onClick = {
                        tabs.getOrNull(index)?.let {
                            // getOrNull guards the lookup, so onViewChanged is called only with an
                            // element of tabs.
                            onViewChanged(it)
                        }
                    },
                    text = {
                        Text(
                            text = stringResource(id = view.stringRes),
                            color = if (index == selectedTabIndex) contentColor else contentColorFor(backgroundColor = backgroundColor).copy(alpha = 0.8f),
                            fontSize = if (index == selectedTabIndex) 14.sp else 12.sp,
                            fontWeight = if (index == selectedTabIndex) FontWeight.Bold else FontWeight.Normal,
                        )
                    }
                )
            }
        }
    }
}
