/*
 * Studio preview of the widget with a click callback that does nothing, no padding, and a new
 * NavigationFragment.
 */
package com.calberio.homearoundme.widgets.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ncapdevi.fragnav.NavigationFragment

@Preview
@Composable
internal fun CardConfigurationWidgetPreview() {
    val widget = CardConfigurationWidget(onItemClicked = {})
    widget.ComposableItem(paddingValues = PaddingValues(), fragment = NavigationFragment())
}
