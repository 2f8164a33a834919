/*
 * Draws a grey 32dp square placeholder for the leading slot of a card item, leaving a 16dp gap
 * toward the row's end.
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
internal fun RowScope.CardItemLeadingPlaceholder() {
    // Modifier order sets the footprint: the padding is outermost, so the node measures 48dp wide
    // by 32dp tall, and only the inner 32dp square is filled grey.
    Box(
        modifier = Modifier
            .padding(end = 16.dp)
            .background(MaterialTheme.instantColors.greySurface)
            .size(32.dp)
    )
}
