/*
 * Draws a row pairing a label with a Material switch. Tapping anywhere on the row, or the switch
 * itself, reports the requested new checked state through one callback. The string overload builds
 * on the slot overload.
 */
package com.calberio.feature.privacypolicy.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

@Composable
internal fun LabeledSwitch(
    text: @Composable RowScope.() -> Unit,
    onClick: (Boolean) -> Unit,
    checked: Boolean,
    modifier: Modifier = Modifier,
    switchAlignment: Alignment.Vertical = Alignment.CenterVertically,
) {
    Row(
        modifier = Modifier
            .clickable { onClick(!checked) }
            .then(modifier),
        verticalAlignment = switchAlignment,
    ) {
        text()
        Spacer(modifier = Modifier.size(24.dp))
        Switch(checked = checked, onCheckedChange = onClick)
    }
}

@Composable
internal fun LabeledSwitch(
    text: String,
    onClick: (Boolean) -> Unit,
    checked: Boolean,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current,
) {
    LabeledSwitch(
        text = {
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                style = textStyle
            )
        },
        onClick = onClick,
        checked = checked,
        modifier = modifier
    )
}
