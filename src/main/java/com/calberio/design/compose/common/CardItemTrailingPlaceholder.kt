/*
 * Grey 32dp square for a card item's trailing slot, scoped to RowScope and spaced 16dp from
 * content before it.
 */
package com.calberio.design.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.calberio.design.compose.util.instantColors

import androidx.compose.material.MaterialTheme

@Composable
internal fun RowScope.CardItemTrailingPlaceholder() {
    // Because the padding is applied first, the transparent 16dp margin lies at the start, giving
    // a 48dp wide, 32dp tall node.
    Box(
        modifier = Modifier
            .padding(start = 16.dp)
            .background(MaterialTheme.instantColors.greySurface)
            .size(32.dp)
    )
}
