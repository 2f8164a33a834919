/*
 * Keeps one composable lambda that adds a 64 dp spacer as a lazy list item. Holding it in an
 * object lets every caller reuse the same lambda instance instead of creating one on each use.
 */
package com.calberio.feature.schedules.line.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsDirectionScreen {

    // Spacer item for the direction screen's lazy list.
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(64.dp))
    }
}
