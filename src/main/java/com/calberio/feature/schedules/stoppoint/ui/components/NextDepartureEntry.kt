/*
 * Draws one item of a stop's next-departures list by dispatching on the NextDepartureEntry
 * subtype: a line filter, notes, a line's schedules, several header kinds, a centered message, a
 * line with an info text, or a loading skeleton. Callers pass the same callbacks for every item,
 * and only the matching branch uses each one: onLineCheckChange for the filter,
 * onLineScheduleClicked for schedules, and onDisplayAllSchedulesClicked for the see-all header.
 * Any other entry type reaches the else branch and draws nothing.
 */
package com.calberio.feature.schedules.stoppoint.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.material.placeholder
import com.calberio.design.compose.transport.ui.ModeAndLine
import com.calberio.design.compose.util.instantTypography
import com.calberio.design.compose.util.stringResource
import com.calberio.feature.schedules.R
import com.calberio.feature.schedules.common.data.Line
import com.calberio.feature.schedules.common.data.NextDepartureEntry
import com.calberio.feature.schedules.components.LineSchedules
import com.calberio.feature.schedules.components.Notes
import com.calberio.model.core.data.transport.toLegacy

val NextDepartureEntry: @Composable () -> Unit = {}
val RetryNextDepartureEntry: @Composable () -> Unit = {}

val EmptyNextDepartureEntry: @Composable () -> Unit = {}

/**
 * lineSchedulesPaddingValues is read only by the Schedule branch; the caller's modifier goes on
 * the first element each branch draws, and in the Notes, Schedule and LineWithInfo branches also
 * on the divider after it.
 */
@Composable
fun NextDepartureEntry(
    entry: NextDepartureEntry,
    lineSchedulesPaddingValues: PaddingValues,
    onLineCheckChange: (lineId: String, checked: Boolean) -> Unit,
    onLineScheduleClicked: (Line, NextDepartureEntry.Schedule) -> Unit,
    onDisplayAllSchedulesClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    when (entry) {
        is NextDepartureEntry.LineFilter -> {
            // The filter sits on the theme background at full width, with 16dp padding around the
            // chips.
            StopPointLineFilter(
                lines = entry.lines,
                onLineCheckChange = onLineCheckChange,
                modifier = modifier
                    .background(MaterialTheme.colors.background)
                    .fillMaxWidth()
                    .padding(16.dp)
            )
        }
        is NextDepartureEntry.Notes -> {
            val notes = entry.notes
            // Notes gets a fresh Modifier, so the caller's modifier reaches only the divider
            // below.
            Notes(notes, modifier = Modifier.padding(16.dp))
            Divider(modifier = modifier.padding(horizontal = 16.dp))
        }

        is NextDepartureEntry.Schedule -> {
            // The line-level click is wrapped so the caller receives both the tapped line and the
            // schedule entry it belongs to.
            LineSchedules(
                line = entry.departure.line,
                schedules = entry.departure.schedules,
                onClick = { line -> onLineScheduleClicked(line, entry) },
                modifier = modifier.padding(lineSchedulesPaddingValues),
                overridenText = entry.overridenText
            )
            // The divider also receives the caller's modifier, plus a 16dp horizontal inset.
            Divider(modifier = modifier.padding(horizontal = 16.dp))
        }

        is NextDepartureEntry.Header -> {
            Text(
                text = stringResource(entry.text),
                modifier = modifier.padding(start = 16.dp, top = 24.dp),
                style = MaterialTheme.instantTypography.listHeader,
            )
        }

        is NextDepartureEntry.UpcomingAllHeader -> {
            // The title's weight of 1f takes all space the button does not need, pushing the
            // button to the end of the row.
            Row(
                modifier = modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(entry.text),
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.instantTypography.listHeader,
                )

                // Resolved here because stringResource is composable and cannot be called inside
                // the non-composable semantics block.
                val seeAllDescription =
                    stringResource(id = R.string.schedules_a11y_stop_see_all_schedules)
                TextButton(
                    onClick = onDisplayAllSchedulesClicked,
                    modifier = Modifier.semantics {
                        // Gives the button's accessibility click action a spoken label; it runs
                        // the same callback as a tap, and returning true reports the action as
                        // handled.
                        onClick(seeAllDescription) {
                            onDisplayAllSchedulesClicked()
                            true
                        }
                    }
                ) {
                    Text(
                        text = stringResource(entry.buttonText),
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }

        is NextDepartureEntry.SmallHeader -> {
            Text(
                text = stringResource(entry.text),
                modifier = modifier.padding(16.dp),
                style = MaterialTheme.instantTypography.listMinorHeader
            )
        }

        is NextDepartureEntry.Message -> {
            // Centered across the full width with 16dp padding.
            Text(
                text = stringResource(entry.text),
                modifier = modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.instantTypography.informationMessage
            )
        }

        is NextDepartureEntry.LineWithInfo -> {
            Row(
                modifier = modifier
                    .padding(horizontal = 16.dp, vertical = 16.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // run brings the line's properties into scope; its color field is treated as an
                // ARGB Int when passed to Color.
                entry.line.run {
                    ModeAndLine(
                        mode = mode.toLegacy(),
                        color = Color(color),
                        number = number,
                        iconName = iconName,
                        commercialMode = commercialMode
                    )
                }
                // With weight 1f the info text fills the width left after the line badge and is
                // centered within it.
                Text(
                    text = stringResource(entry.info),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.instantTypography.informationMessage
                )
            }
            Divider(modifier = modifier.padding(horizontal = 16.dp))
        }

        is NextDepartureEntry.Loading -> {
            // Skeleton row of fixed 24dp height; the three blocks share the width by weights 0.1,
            // 0.8 and 0.1, so a 300dp content width gives 30dp, 240dp and 30dp.
            Row(
                modifier = modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .height(24.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Surface(
                    modifier = Modifier
                        .weight(0.1f)
                        .fillMaxHeight()
                        .placeholder(visible = true)
                ) {}
                // The padding is applied after the weight, so it is taken out of the middle
                // block's 80% share; in the 300dp example, 32dp of its 240dp is padding, leaving a
                // 208dp placeholder.
                Surface(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .weight(0.8f)
                        .fillMaxHeight()
                        .placeholder(visible = true)
                ) {}
                Surface(
                    modifier = Modifier
                        .weight(0.1f)
                        .fillMaxHeight()
                        .placeholder(visible = true)
                ) {}
            }
        }

        else -> {}
    }
}
