package com.calberio.feature.schedules.disruptions.detail.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.calberio.ktulu.schedules.model.DisruptionPattern
import com.soywiz.klock.DateTime
import com.soywiz.klock.DayOfWeek
import com.soywiz.klock.Time

@Composable
fun RepetitionPattern(
    pattern: RepetitionPattern,
    modifier: Modifier = Modifier,

    // TODO: color?
    fontWeight: FontWeight = FontWeight.Normal,
    fontSize: TextUnit? = null,
    startUnfoldedIfRepeated: Boolean = false,
    displayUnfoldButton: Boolean = true,
    onPatternExpanded: () -> Unit = {}
) {
    // A single Range is wrapped in a one-item list so it shares the list renderers. Only the
    // repeated variants pass onPatternExpanded.
    when (pattern) {
        is RepetitionPattern.Once -> Spacer(modifier.height(8.dp)) // TODO: what should we do here?
        is RepetitionPattern.Range -> {
            RangePattern(
                pattern = listOf(pattern),
                modifier = modifier,
                fontWeight = fontWeight,
                fontSize = fontSize,
                startUnfoldedIfRepeated = startUnfoldedIfRepeated,
                displayUnfoldButton = displayUnfoldButton
            )
        }

        is RepetitionPattern.RepeatedRange -> {
            RepeatedRangePattern(
                pattern = listOf(pattern),
                modifier = modifier,
                fontWeight = fontWeight,
                fontSize = fontSize,
                startUnfoldedIfRepeated = startUnfoldedIfRepeated,
                displayUnfoldButton = displayUnfoldButton,
                onPatternExpanded = onPatternExpanded
            )
        }

        is RepetitionPattern.RepeatedRangeList -> {
            RepeatedRangePattern(
                pattern = pattern.items,
                modifier = modifier,
                fontWeight = fontWeight,
                fontSize = fontSize,
                startUnfoldedIfRepeated = startUnfoldedIfRepeated,
                displayUnfoldButton = displayUnfoldButton,
                onPatternExpanded = onPatternExpanded
            )
        }

        is RepetitionPattern.RangeList -> {
            RangePattern(
                pattern = pattern.ranges,
                modifier = modifier,
                fontWeight = fontWeight,
                fontSize = fontSize,
                startUnfoldedIfRepeated = startUnfoldedIfRepeated,
                displayUnfoldButton = displayUnfoldButton
            )
        }
    }
}

sealed class RepetitionPattern {
    object Once : RepetitionPattern()
    data class Range(val from: DateTime, val to: DateTime) : RepetitionPattern()
    data class RangeList(val ranges: List<Range>) : RepetitionPattern()
    data class RepeatedRange(
        val range: Range,
        val days: List<DayOfWeek>,
        val hourRanges: List<HourRange>
    ) : RepetitionPattern() {
        data class HourRange(val start: Time, val end: Time)
    }

    data class RepeatedRangeList(val items: List<RepeatedRange>) : RepetitionPattern()

    companion object {
        // Moves the date to the given time of its day, if a time is given
        private fun DateTime.fromWithFirstSlot(time: Time?): DateTime {
            return time?.let {
                // Takes the start of the date's day and adds the time of day, so the date's own
                // clock time is replaced rather than added to.
                this.dateDayStart + it.encoded
            } ?: this
        }

        /**
         * A null pattern gives Once. If any day is switched on, the result is a RepeatedRange over
         * the whole period. Otherwise it is a single Range whose ends are moved to the first
         * slot's times.
         */
        fun from(pattern: DisruptionPattern?): RepetitionPattern {
            val slots = pattern?.slots ?: emptyList()
            val hourRanges = slots.map {
                RepetitionPattern.RepeatedRange.HourRange(
                    start = Time(it.start.hour, it.start.minute, it.start.second, it.start.milliseconds),
                    end = Time(it.end.hour, it.end.minute, it.end.second, it.end.milliseconds)
                )
            }

            return when {
                pattern == null -> RepetitionPattern.Once
                // Days present in the map with a false value count as off, so a map of only false
                // entries falls through to a plain Range.
                pattern.daysOn.any { it.value } -> {
                    val daysInterval = pattern.daysOn.filter { it.value }.keys.toList()
                    val period = RepetitionPattern.Range(from = pattern.period.start, to = pattern.period.end)
                    RepetitionPattern.RepeatedRange(period, daysInterval, hourRanges)
                }

                else -> RepetitionPattern.Range(
                    from = pattern.period.start.fromWithFirstSlot(hourRanges.firstOrNull()?.start),
                    to = pattern.period.end.fromWithFirstSlot(hourRanges.firstOrNull()?.end)
                )
            }
        }
    }

}
