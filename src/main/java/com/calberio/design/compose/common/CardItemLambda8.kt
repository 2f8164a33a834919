package com.calberio.design.compose.common

import androidx.compose.runtime.Composable

/**
 * Card with fixed sample text, a no-op click and grey boxes on both sides.
 */
@Composable
private fun CardItemLambda8() {
    CardItem(
        title = "Title",
        subTitle = "Subtitle",
        onClick = {},
        leftContent = { CardItemLambda6() },
        rightContent = { CardItemLambda7() }
    )
}
