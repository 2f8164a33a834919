/*
 * Emits the card shimmer as one lazy-list item; callable only within LazyItemScope.
 */
package com.calberio.feature.schedules.lines.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.ModeLineShimmerItem() {
    CardShimmer()
}
