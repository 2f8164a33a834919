/*
 * Wraps the logo header in a square-cornered card with 4dp elevation. A zIndex of 2 draws it above
 * siblings with a lower zIndex.
 */
package com.calberio.menu.menu.ui

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.google.accompanist.insets.statusBarsPadding

@Composable
internal fun MenuHeaderToolbar(logoUrl: String?, modifier: Modifier = Modifier) {
    // The status-bar padding is applied inside the card, so the card's surface reaches under the
    // status bar while the logo sits below it.
    Card(
        modifier = modifier
            .wrapContentHeight()
            .zIndex(2f),
        shape = RectangleShape,
        elevation = 4.dp,
        content = {
            MenuHeader(
                logoUrl = logoUrl,
                modifier = Modifier.statusBarsPadding()
            )
        }
    )
}
