/*
 * Shows a red StatusCard with the number of unavailable equipment items, using fixed colours, text
 * and no icon.
 */
package com.calberio.feature.schedules.common.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun EquipmentStatusCard(
    count: Int,
    modifier: Modifier = Modifier,
    onCardClicked: () -> Unit = {},
    loading: Boolean = false,
) {
    // A count of zero or below renders nothing, so the card leaves no empty space.
    if (count > 0) {
        val text = "$count equipment unavailable"
        val borderColor = Color(0xFFC03737)
        StatusCard(
            text = text,
            backgroundColor = Color(0xFFFCF3F3),
            color = borderColor,
            icon = null,
            onCardClicked = onCardClicked,
            modifier = modifier,
            onCardClickedDescription = "",
            loading = loading
        )
    }
}
