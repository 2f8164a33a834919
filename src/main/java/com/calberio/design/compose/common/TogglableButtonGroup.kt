/*
 * Renders a segmented control: one outlined button per label in a row, with rounded corners only
 * on the outer ends of the first and last button. The caller holds the selection. A click only
 * reports its index through onButtonToggled, so the caller must pass that index back as
 * activeButton for the highlight to move.
 */
package com.calberio.design.compose.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.zIndex
import androidx.compose.ui.unit.dp
import com.calberio.design.compose.util.getInstantColors

@Composable
fun TogglableButtonGroup(
    buttons: List<String>,
    modifier: Modifier = Modifier,
    onButtonToggled: (Int) -> Unit,
    activeButton: Int = 0, // Index du bouton activé
) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
    ) {
        // Each button is shifted left by its index in dp, so neighbouring borders overlap by one
        // dp (button 2 moves 2 dp, button 1 moves 1 dp). The active button gets zIndex 1 so its
        // primary border draws over the shared edge. A lone button is both index 0 and lastIndex,
        // so all four of its corners are rounded.
        buttons.forEachIndexed { index, buttonText ->
            OutlinedButton(
                onClick = { onButtonToggled(index) },
                modifier = Modifier
                    .offset(x = (-1 * index).dp, y = 0.dp)
                    .zIndex(
                        zIndex = if (activeButton == index) 1f else 0f
                    ),
                shape = RoundedCornerShape(
                    topStart = if (index == 0) 4.dp else 0.dp,
                    topEnd = if (index == buttons.lastIndex) 4.dp else 0.dp,
                    bottomEnd = if (index == buttons.lastIndex) 4.dp else 0.dp,
                    bottomStart = if (index == 0) 4.dp else 0.dp
                ),
                border = BorderStroke(
                    width = ButtonDefaults.outlinedBorder.width,
                    color = if (activeButton == index) MaterialTheme.colors.primary else MaterialTheme.getInstantColors().lightGreyText.copy(alpha = 0.4f)
                ),
                colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = if (activeButton == index) MaterialTheme.colors.primary else MaterialTheme.getInstantColors().lightGreyText,
                    backgroundColor = if (activeButton == index) MaterialTheme.colors.primary.copy(
                        alpha = 0.1f
                    ) else Color.Transparent
                )
            ) {
                // The label takes its colour from contentColor above: primary when active,
                // otherwise lightGreyText.
                Text(text = buttonText)
            }
        }
    }
}
