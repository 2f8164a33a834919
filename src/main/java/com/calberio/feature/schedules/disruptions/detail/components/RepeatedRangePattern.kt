/*
 * Renders a list of repeated date ranges as text: the first range is always visible, and any
 * further ranges sit in an animated section that a "see more" or "see less" link toggles, or that
 * stays open when no link is displayed. Each range is drawn by SingleRangePattern, which formats
 * its dates, hours, weekdays and hour windows into one localized string. The fold state lives only
 * in RepeatedRangePattern, and onPatternExpanded lets the caller react when the user opens the
 * list.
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.calberio.design.compose.util.instantColors
import com.calberio.feature.schedules.disruptions.R
import com.calberio.core.util.configuration.LocaleHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@Composable
fun RepeatedRangePattern(
    pattern: List<RepetitionPattern.RepeatedRange>,
    modifier: Modifier,
    fontWeight: FontWeight = FontWeight.Normal,
    fontSize: TextUnit? = null,
    startUnfoldedIfRepeated: Boolean = false,
    displayUnfoldButton: Boolean = true,
    onPatternExpanded: () -> Unit = {}
) {
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        // Starts open when asked, or when no link will be drawn, since the extra ranges could
        // otherwise never be reached. It is not keyed on pattern, so it keeps its value when the
        // list changes.
        var isPatternShown by remember { mutableStateOf(startUnfoldedIfRepeated || !displayUnfoldButton) }
        val firstItem = remember(pattern) { pattern.firstOrNull() }
        firstItem?.let { SingleRangePattern(pattern = it, modifier = modifier, fontWeight = fontWeight, fontSize = fontSize) }

        // With a single range there is neither a link nor a hidden section.
        if (pattern.size > 1) {
            if (displayUnfoldButton) {
                if (isPatternShown) {
                    Text(
                        text = stringResource(R.string.schedules_lines_pattern_see_less_dates),
                        modifier = Modifier.clickable { isPatternShown = !isPatternShown },
                        color = MaterialTheme.colors.primary,
                        fontSize = fontSize ?: LocalTextStyle.current.fontSize,
                        fontWeight = FontWeight.Bold
                    )
                } else {
                    Text(
                        text = stringResource(R.string.schedules_line_pattern_see_more_dates),
                        modifier = Modifier.clickable {
                            // Each click flips the state, but the callback below runs only when
                            // opening, never when closing.
                            isPatternShown = !isPatternShown
                            onPatternExpanded()
                        },
                        color = MaterialTheme.colors.primary,
                        fontSize = fontSize ?: LocalTextStyle.current.fontSize,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            AnimatedVisibility(
                visible = isPatternShown,
                enter = expandVertically() + fadeIn(),
                exit = shrinkVertically() + fadeOut(),
            ) {
                // Keyed on pattern, so the remaining ranges are recomputed only when the list
                // itself changes.
                val otherRanges = remember(pattern) { pattern.drop(1) }
                Column(verticalArrangement = Arrangement.Top) {
                    for (range in otherRanges) {
                        SingleRangePattern(pattern = range, modifier = modifier, fontSize = fontSize)
                    }
                }
            }
        }
    }

}

@Composable
private fun SingleRangePattern(
    pattern: RepetitionPattern.RepeatedRange,
    modifier: Modifier = Modifier,
    fontWeight: FontWeight = FontWeight.Normal,
    fontSize: TextUnit? = null
) {
    val days = pattern.days
    // Yields null when all seven days are present; otherwise it gives the day names joined with ",
    // ", for example "Monday, Wednesday".
    val formattedDays = remember(days) {
        // Every day of the week: no day list is shown
        if (days.size == 7) {
            null
        } else {
            days.joinToString { day ->
                val value = Calendar.getInstance().also { it.time = Date() }.also {
                    it[Calendar.DAY_OF_WEEK] = day.index1Sunday
                }
                val instance = SimpleDateFormat("EEEE", Locale.getDefault())
                // When attemptFormat returns null, the day's own localName is used instead.
                LocaleHelper.attemptFormat(value.time, instance, Locale.getDefault()) ?: day.localName
            }
        }
    }
    val context = LocalContext.current
    val rangeStartDayMonthYear = remember(pattern.range.from) { pattern.range.from.format("dd/MM/yy") }
    val rangeEndDayMonthYear = remember(pattern.range.to) { pattern.range.to.format("dd/MM/yy") }
    val rangeStartHour = remember(pattern.range.from) { pattern.range.from.format("HH:mm") }
    val rangeEndHour = remember(pattern.range.to) { pattern.range.to.format("HH:mm") }

    // Each hour window is formatted through the hour-range string and joined with ", ". An empty
    // hourRanges list joins to "", which falls back to the hour part of the overall range. For
    // example, 08:00–10:00 and 14:00–16:00 give two entries.
    val hourPatterns = remember(pattern.hourRanges, rangeStartHour, rangeEndHour) {
        pattern.hourRanges
            .joinToString {
                context.getString(
                    R.string.schedules_line_detail_pattern_hour_range,
                    it.start.format("HH:mm"),
                    it.end.format("HH:mm")
                )
            }
            .takeIf { it.isNotEmpty() }
            ?: context.getString(
                R.string.schedules_line_detail_pattern_hour_range,
                rangeStartHour,
                rangeEndHour
            )
    }

    // Three cases: every day and no windows uses the no-days string with a date and hour at each
    // end; every day with windows uses the full string with an empty day slot; chosen days use the
    // full string with the day list. Any doubled line break in the result is collapsed to one.
    val text = if (formattedDays == null) {
        if (pattern.hourRanges.isEmpty()) {
            stringResource(
                R.string.schedules_line_detail_pattern_full_no_days,
                rangeStartDayMonthYear,
                rangeStartHour,
                rangeEndDayMonthYear,
                rangeEndHour
            )
        } else {
            stringResource(
                R.string.schedules_line_detail_pattern_full,
                rangeStartDayMonthYear.orEmpty(),
                rangeEndDayMonthYear.orEmpty(),
                "",
                hourPatterns
            )
        }
    } else {
        stringResource(
            R.string.schedules_line_detail_pattern_full,
            rangeStartDayMonthYear.orEmpty(),
            rangeEndDayMonthYear.orEmpty(),
            formattedDays.orEmpty(),
            hourPatterns
        )
    }.replace("\n\n", "\n")

    // Falls back to 14.sp when no font size is given.
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.instantColors.darkGreyText,
        fontSize = fontSize ?: 14.sp,
        fontWeight = fontWeight,
    )
}
