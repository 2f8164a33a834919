package com.calberio.design.compose.common

import androidx.compose.runtime.Composable

/**
 * Card with fixed sample text, a no-op click and grey boxes on both sides.
 */
@Composable
private fun CardItemLambda8() {
    CardItem(
        title = "Title",
        subtitle = "Subtitle",
        onClick = {},
        preItemCard = { CardItemLambda6() },
        postItemCard = { CardItemLambda7() }
    )
}
