/*
 * Shows a list of date ranges: the first range is always visible, and the remaining ranges sit in
 * an animated section that a text toggle can expand or collapse. Whether that section is open is
 * local state held across recompositions. Each row goes through the nullable-size
 * RangePatternText, which picks a 14.sp default and passes it to the non-null overload that draws
 * the text.
 */
package com.calberio.feature.schedules.disruptions.detail.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.calberio.design.compose.util.instantColors
import com.calberio.feature.schedules.disruptions.R

@Composable
fun RangePattern(
    pattern: List<RepetitionPattern.Range>,
    modifier: Modifier = Modifier,
    fontWeight: FontWeight = FontWeight.Normal,
    fontSize: TextUnit? = null,
    startUnfoldedIfRepeated: Boolean = false,
    displayUnfoldButton: Boolean = true,
) {
    // Starts open if asked to, or when there is no toggle, since the extra ranges could not be
    // reached otherwise. Because remember has no keys, later changes to these parameters do not
    // reset the state.
    var isPatternShown by remember { mutableStateOf(if (startUnfoldedIfRepeated) true else !displayUnfoldButton) }

    Column(verticalArrangement = Arrangement.Top) {
        // An empty list renders nothing here. The caller's modifier goes on each row, not on the
        // Column.
        pattern.firstOrNull()?.let {
            RangePatternText(
                pattern = it,
                modifier = modifier,
                fontWeight = fontWeight,
                fontSize = fontSize
            )
        }

        // With one range there is no toggle and no hidden section.
        if (pattern.size > 1) {
            if (displayUnfoldButton) {
                // The label shows the opposite action: "see less" while the ranges are open and
                // "see more" while they are folded.
                if (isPatternShown) {
                    Text(
                        text = stringResource(id = R.string.schedules_lines_pattern_see_less_dates),
                        modifier = Modifier.clickable {
                            isPatternShown = !isPatternShown
                        },
                        color = MaterialTheme.colors.primary,
                        fontSize = fontSize ?: LocalTextStyle.current.fontSize,
                        fontWeight = FontWeight.Bold
                    )
                } else {
                    Text(
                        text = stringResource(id = R.string.schedules_line_pattern_see_more_dates),
                        modifier = Modifier.clickable { isPatternShown = !isPatternShown },
                        color = MaterialTheme.colors.primary,
                        fontSize = fontSize ?: LocalTextStyle.current.fontSize,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            // The extra ranges are hidden when this is false, even if there is no toggle.
            AnimatedVisibility(
                visible = isPatternShown,
                enter = expandVertically().plus(fadeIn()),
                exit = shrinkVertically().plus(fadeOut()),
            ) {
                Column(verticalArrangement = Arrangement.Top) {
                    // Skips the first range, which is already shown above. These rows do not get
                    // fontWeight, so they use the default Normal weight.
                    pattern.drop(1).forEach {
                        RangePatternText(
                            pattern = it,
                            modifier = modifier,
                            fontSize = fontSize
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun RangePatternText(
    pattern: RepetitionPattern.Range,
    modifier: Modifier = Modifier,
    fontWeight: FontWeight = FontWeight.Normal,
    fontSize: TextUnit? = null,
) {
    // Inside this branch, smart casting makes fontSize non-null, so this call goes to the non-null
    // overload rather than back to this function.
    if (fontSize != null) {
        RangePatternText(pattern, modifier, fontWeight, fontSize)
    } else {
        RangePatternText(pattern, modifier, fontWeight, 14.sp)
    }
}

@Composable
private fun RangePatternText(
    pattern: RepetitionPattern.Range,
    modifier: Modifier = Modifier,
    fontWeight: FontWeight = FontWeight.Normal,
    fontSize: TextUnit = 14.sp,
) {
    // Each endpoint is formatted twice, once with a day/month/year pattern and once with an
    // hour:minute pattern. This gives the four arguments in from-date, from-time, to-date, to-time
    // order.
    Text(
        text = stringResource(
            id = R.string.schedules_line_detail_pattern_from_to,
            pattern.from.format("dd/MM/yy"),
            pattern.from.format("HH:mm"),
            pattern.to.format("dd/MM/yy"),
            pattern.to.format("HH:mm"),
        ),
        modifier = modifier,
        color = MaterialTheme.instantColors.darkGreyText,
        fontSize = fontSize,
        fontWeight = fontWeight
    )
}
