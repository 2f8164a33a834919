/*
 * Draws a stop's line filter as wrapping chips, one per FilterableLine, each a toggle that reports
 * the line id and the new checked state through onLineCheckChange. Each chip's look follows
 * line.enabled: full opacity and a narrower end padding when enabled, 40% opacity when not. No
 * checked state is stored here, so a chip changes only when the caller recomposes it with an
 * updated enabled value. Two further lambdas draw a tinted check icon and a sample pair of chips
 * for one bus line.
 */
package com.calberio.feature.schedules.stoppoint.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calberio.design.R as DesignR
import com.calberio.feature.schedules.R
import com.calberio.feature.schedules.common.data.FilterableLine
import com.calberio.feature.schedules.common.data.Line
import com.calberio.ktulu.schedules.model.Mode
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconToggleButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import com.google.accompanist.flowlayout.FlowRow
import com.calberio.design.compose.transport.ui.ModeAndLine
import com.calberio.model.core.data.transport.toLegacy

/**
 * Tinted with the theme primary color, with a description announcing that the line filter is on.
 */
val ToolbarHeaderTopContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start
    ) {
        // Check icon shown while the line filter is on
        Image(
            painter = painterResource(id = DesignR.drawable.ic_check),
            contentDescription = stringResource(id = R.string.schedules_a11y_line_filter_on),
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(MaterialTheme.colors.primary),
        )
    }
}

/**
 * Both chips use the same hard-coded bus line with a fixed color value and no-op callbacks; only
 * the enabled flag differs.
 */
val ToolbarHeaderBottomContent: @Composable () -> Unit = {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The same line, once unselected and once selected
        LineFilter(
            FilterableLine(Line("1", "28", Mode.BUS, null, -3428864, "28", null, false, null, null), false),
            { _, _ -> },
            Modifier.padding(4.dp)
        )
        LineFilter(
            FilterableLine(Line("1", "28", Mode.BUS, null, -3428864, "28", null, false, null, null), true),
            { _, _ -> },
            Modifier.padding(4.dp)
        )
    }
}

@Composable
fun StopPointLineFilter(
    lines: List<FilterableLine>,
    onLineCheckChange: (String, Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Chips wrap onto a new row when the width runs out, with 4dp between chips and between rows.
    FlowRow(
        modifier = modifier.padding(top = 4.dp),
        mainAxisSpacing = 4.dp,
        crossAxisSpacing = 4.dp,
    ) {
        for (line in lines) {
            // No modifier is passed, so each chip uses only its built-in styling.
            LineFilter(line, onLineCheckChange)
        }
    }
}

@Composable
fun LineFilter(
    line: FilterableLine,
    onLineCheckChange: (String, Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // IconToggleButton passes the inverted state, so tapping an enabled chip calls
    // onLineCheckChange(id, false) and tapping a disabled one calls it with true.
    IconToggleButton(
        checked = line.enabled,
        onCheckedChange = { onLineCheckChange(line.line.id, it) },
        modifier = modifier
            .animateContentSize()
            .background(
                color = MaterialTheme.colors.surface,
                shape = RoundedCornerShape(8.dp),
            )
            .border(
                width = 1.dp,
                color = MaterialTheme.colors.onSurface.copy(.2f),
                shape = RoundedCornerShape(8.dp),
            )
            .padding(
                start = 8.dp,
                end = if (line.enabled) 2.dp else 8.dp,
            ),
    ) {
        // Dims the whole badge row to 40% opacity while the line is filtered out.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.alpha(
                if (line.enabled) 1f else .4f,
            ),
        ) {
            // The badge is built from the wrapped Line's mode, ARGB color, number, icon name and
            // commercial mode.
            ModeAndLine(
                mode = line.line.mode.toLegacy(),
                color = Color(line.line.color),
                number = line.line.number,
                iconName = line.line.iconName,
                commercialMode = line.line.commercialMode,
            )

            AnimatedVisibility(
                visible = line.enabled,
                enter = scaleIn() + fadeIn(),
                exit = fadeOut() + scaleOut(),
                label = "line enabled check",
            ) {
            }
        }
    }
}
