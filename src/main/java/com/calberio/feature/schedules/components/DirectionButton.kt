/*
 * Draws an outlined button that shows the selected direction's name and, when tapped, switches to
 * another direction from the list through the callback. A remembered lambda picks the replacement,
 * and both the normal click and the accessibility click go through it. Nothing is drawn without a
 * selection, and the button is disabled with a muted border unless there are at least two
 * directions.
 */
package com.calberio.feature.schedules.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isContainer
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calberio.feature.schedules.R
import com.calberio.feature.schedules.common.data.Line

import kotlin.collections.firstOrNull

@Composable
fun DirectionButton(
    selectedDirection: Line.Direction?,
    directions: List<Line.Direction>,
    onDirectionSelected: (Line.Direction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Selects the first direction whose name differs from the current one
    val onSwitchDirectionClicked: (Line.Direction) -> Unit = remember(directions, onDirectionSelected) {
        { current: Line.Direction ->
            if (directions.size > 1) {
                // Compares by name, not identity: with directions A and B and current A, the
                // filter leaves [B], so B is passed on; if every entry shares the current name,
                // firstOrNull gives null and the callback is skipped.
                directions.filter { current.name != it.name }.firstOrNull()?.also(onDirectionSelected)
            }
        }
    }

    // A null selection renders nothing, not even a disabled button.
    if (selectedDirection != null) {
        val clickAction = stringResource(id = R.string.schedules_a11y_line_change_direction)
        // The border is drawn separately, so it takes the outlined button's disabled content color
        // when switching is impossible, to match the disabled look.
        val borderColor = when {
            directions.size > 1 -> MaterialTheme.colors.primary
            else -> ButtonDefaults.outlinedButtonColors().contentColor(enabled = false).value
        }
        OutlinedButton(
            onClick = { onSwitchDirectionClicked(selectedDirection) },
            enabled = directions.size > 1,
            modifier = modifier
                .defaultMinSize(minHeight = 48.dp)
                .semantics(false) {
                    // Gives screen readers a labelled click action; returning true reports the
                    // action as handled.
                    onClick(label = clickAction) {
                        onSwitchDirectionClicked(selectedDirection)
                        true
                    }
                    isContainer = true
                },
            border = BorderStroke(width = 1.dp, color = borderColor)
        ) {
            Text(
                text = stringResource(id = com.calberio.core.R.string.to),
                fontSize = 12.sp,
                modifier = Modifier.padding(end = 8.dp)
            )
            // weight(1f) gives the name the width left between the label and the icon, and long
            // names are cut off with an ellipsis after two lines.
            Text(
                text = selectedDirection.name,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.subtitle2,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                modifier = Modifier.weight(1f)
            )
            // The icon is decorative, so it has no content description.
            Icon(
                painter = painterResource(id = R.drawable.ic_baseline_swap_horiz_24),
                contentDescription = null,
                modifier = Modifier.size(ButtonDefaults.IconSize)
            )
        }
    }
}
