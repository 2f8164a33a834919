/*
 * Previews CardItem with fixed title and subtitle, a no-op click and grey placeholder squares in
 * both side slots.
 */
package com.calberio.design.compose.common

import androidx.compose.runtime.Composable

@Composable
private fun CardItemSample() {
    CardItem(
        title = "Title",
        subTitle = "Subtitle",
        onClick = {},
        leftContent = { CardItemLeadingPlaceholder() },
        rightContent = { CardItemTrailingPlaceholder() }
    )
}
