/*
 * Widget item whose composable draws only a Material divider. It does not use the padding or the
 * fragment it receives.
 */
package com.calberio.homearoundme.widgets.favorites.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.calberio.model.feature.homearoundme.WidgetItem
import com.ncapdevi.fragnav.NavigationFragment

class Divider : WidgetItem() {
    @Composable
    override fun ComposableItem(
        paddingValues: PaddingValues,
        fragment: NavigationFragment,
    ) {
        androidx.compose.material.Divider()
    }
}
