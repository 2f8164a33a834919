/*
 * Base for items held in a DataSection, each with an optional key and a composable that draws
 * itself given padding and a navigation fragment.
 */
package com.calberio.model.feature.homearoundme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.ncapdevi.fragnav.NavigationFragment

/**
 * A Data Item shown in a widget
 */
abstract class WidgetItem(val key: String? = null) {
    @Composable
    abstract fun ComposableItem(paddingValues: PaddingValues, navigationFragment: NavigationFragment)
}
