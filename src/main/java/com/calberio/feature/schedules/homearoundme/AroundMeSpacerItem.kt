/*
 * Composable that adds 64 dp of empty vertical space. Its LazyItemScope receiver means it can only
 * be called as content of a lazy list item.
 */
package com.calberio.feature.schedules.homearoundme

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.AroundMeSpacerItem() {
    Spacer(modifier = Modifier.height(64.dp))
}
