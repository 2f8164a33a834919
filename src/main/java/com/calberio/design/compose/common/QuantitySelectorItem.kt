/*
 * Draws a quantity stepper in one row: a round outlined minus button, the current count as text,
 * then a round filled plus button. It keeps no count of its own. The caller owns quantity and
 * changes it in onQuantityLess and onQuantityMore. The next recomposition then works out again
 * which buttons are enabled and which colour each one gets.
 */
package com.calberio.design.compose.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun QuantitySelectorItem(
    quantity: Int,
    modifier: Modifier = Modifier,
    max: Int? = null,
    min: Int = 0,
    buttonSize: Dp = 30.dp,
    enableButtons: Boolean = true,
    quantityContentDescription: String? = null,
    moreContentDescription: String? = null,
    lessContentDescription: String? = null,
    onQuantityMore: () -> Unit,
    onQuantityLess: () -> Unit
) {
    // Minus works only while quantity is above min, so with min 0 it is off at 0 and on at 1. If
    // enableButtons is false, both buttons are off whatever the count.
    val lessButtonEnabled = quantity > min && enableButtons
    // A null max means there is no upper limit. With max 5, plus is on at 4 and off at 5.
    val moreButtonEnabled = (max == null || quantity < max) && enableButtons
    val primaryColor = MaterialTheme.colors.primary
    // The disabled colour is onSurface at the standard disabled alpha, so it follows the current
    // theme.
    val disabledColor = MaterialTheme.colors.onSurface.copy(ContentAlpha.disabled)
    // Keyed on the enabled flag and the theme colours, so a theme colour change while the flag
    // stays the same picks up the new colour.
    val lessButtonColor = remember(lessButtonEnabled, primaryColor, disabledColor) { if (lessButtonEnabled) primaryColor else disabledColor }
    val moreButtonColor = remember(moreButtonEnabled, primaryColor, disabledColor) { if (moreButtonEnabled) primaryColor else disabledColor }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The minus button's colour goes only to its 1 dp border. Its background stays
        // transparent, so the button reads as an outline.
        OutlinedButton(
            onClick = onQuantityLess,
            modifier = Modifier.size(buttonSize),
            enabled = lessButtonEnabled,
            shape = CircleShape,
            border = BorderStroke(1.dp, lessButtonColor),
            colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Color.Transparent),
            contentPadding = PaddingValues(0.dp)
        ) {
            Icon(
                imageVector = Icons.Default.Remove,
                contentDescription = lessContentDescription
            )
        }
        // Being focusable lets the count get keyboard and accessibility focus on its own, apart
        // from the two buttons.
        Text(
            text = quantity.toString(),
            modifier = Modifier
                .focusable()
                .semantics {
                    // When no description is given, none is set, and the node exposes only the
                    // count text.
                    quantityContentDescription?.let { contentDescription = it }
                },
            style = MaterialTheme.typography.h6
        )

        // Unlike the minus button, the plus button takes its colour as its fill. Zero content
        // padding keeps the icon centred within buttonSize.
        Button(
            onClick = onQuantityMore,
            modifier = Modifier.size(buttonSize),
            enabled = moreButtonEnabled,
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(backgroundColor = moreButtonColor),
            contentPadding = PaddingValues(0.dp)
        ) {
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = moreContentDescription
            )
        }
    }
}
