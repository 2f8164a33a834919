/*
 * Shows how long until the next departures, either as waiting durations with optional note-number
 * badges or as a muted italic message when no time is available. NextDepartureDurationList lays
 * out one NextDepartureDuration per time in a row. It gives the whole row one accessibility
 * description, and when the list is empty it falls back to a single message-only item. Both
 * composables pick each duration's color through rememberWaitingDurationColor, which depends only
 * on the data freshness of the time.
 */
package com.calberio.feature.schedules.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.fade
import com.google.accompanist.placeholder.material.placeholder
import com.calberio.design.compose.transport.R
import com.calberio.design.compose.transport.ui.WaitingDuration
import com.calberio.design.compose.transport.ui.WaitingDurationColor
import com.calberio.design.compose.transport.ui.rememberWaitingDurationTextAndDescription
import com.calberio.design.compose.util.stringResource
import com.calberio.feature.schedules.common.TimeScale
import com.calberio.feature.schedules.common.data.DateTime
import com.calberio.feature.schedules.common.toErrorMessageRes
import com.calberio.ktulu.schedules.model.DateTime.DataFreshness.BASE_SCHEDULES
import com.calberio.ktulu.schedules.model.DateTime.DataFreshness.REALTIME
import com.calberio.ktulu.schedules.model.Information
import com.calberio.model.core.data.type.StringResource

/**
 * Renders one slot: a waiting duration when there is a time or a placeholder is requested,
 * otherwise the message, and nothing at all when time, placeholder and message are all absent.
 */
@Composable
fun NextDepartureDuration(
    time: DateTime?,
    message: StringResource?,
    showSchedulesPlaceholder: Boolean,
    modifier: Modifier = Modifier,
    noteBackgroundColor: Color = MaterialTheme.colors.surface,
    textAlign: TextAlign = TextAlign.Start,
) {
    // Joins the note numbers with slashes, so ["1", "3"] becomes "1/3". An empty or null list
    // yields null, which suppresses the badge further down.
    val noteNumbersString =
        remember(time?.noteSmallNumber) { time?.noteSmallNumber?.takeIf(List<String?>::isNotEmpty)?.joinToString("/") }
    // The placeholder takes priority even when time is null, so the fading box is shown instead of
    // the message while schedules load.
    if (showSchedulesPlaceholder || time?.dateTime != null) {
        val dataFreshness = time?.dataFreshness
        val hasNoteNumbers = !time?.noteSmallNumber.isNullOrEmpty()

        // Extra room so the note number badge can overlap the bottom end corner
        val horizontalPaddingForNoteNumber = if (hasNoteNumbers) 16.dp else 0.dp
        val verticalPaddingForNoteNumber = if (hasNoteNumbers) 5.dp else 0.dp
        // Realtime data gets 5dp above and below, and all other freshness values, including null,
        // get 7dp.
        val verticalPadding = 5.dp.takeIf { dataFreshness == REALTIME } ?: 7.dp

        Box(modifier = modifier) {
            // With notes on realtime data, the top padding here is 5 + 5 = 10dp. The bottom is 5dp
            // here plus 5dp on WaitingDuration, so the duration sits centred above the badge.
            Box(
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        top = verticalPadding + verticalPaddingForNoteNumber,
                        end = horizontalPaddingForNoteNumber,
                        bottom = verticalPadding,
                    )
                    .defaultMinSize(
                        minHeight = 24.dp,
                        minWidth = 48.dp.takeIf { showSchedulesPlaceholder } ?: 0.dp,
                    )
                    .placeholder(
                        visible = showSchedulesPlaceholder,
                        highlight = PlaceholderHighlight.fade()
                    ),
                contentAlignment = Alignment.CenterStart
            ) {
                // Passes the joined note string as a single-element list, or as an empty list when
                // there are no notes.
                val slotA11yTextAndDescription = listOfNotNull(noteNumbersString?.takeIf(String::isNotEmpty))
                WaitingDuration(
                    date = time?.dateTime,
                    color = rememberWaitingDurationColor(time),
                    modifier = Modifier.padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = 4.dp,
                        bottom = verticalPaddingForNoteNumber,
                    ),
                    notes = slotA11yTextAndDescription,
                )
            }
            // The badge sits in the outer Box at the bottom end, inside the 16dp end padding
            // reserved above.
            if (noteNumbersString != null) {
                NoteNumber(
                    number = noteNumbersString,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(start = 8.dp),
                    backgroundColor = noteBackgroundColor,
                )
            }
        }
    } else if (message != null) {
        // The fallback message is drawn at 60% of the onSurface alpha so it reads as secondary
        // text.
        Text(
            text = message.stringResource(),
            modifier = modifier,
            color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
            fontSize = 12.sp,
            fontStyle = FontStyle.Italic,
            textAlign = textAlign,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 3
        )
    }
}

/**
 * Lays out several departures horizontally and exposes them to accessibility services as one
 * combined description.
 */
@Composable
fun NextDepartureDurationList(
    times: List<DateTime>,
    message: StringResource?,
    showSchedulesPlaceholder: Boolean,
    modifier: Modifier = Modifier,
    itemModifier: Modifier = Modifier,
    noteBackgroundColor: Color = MaterialTheme.colors.surface,
    timeScale: TimeScale = TimeScale.Day,
) {
    val context = LocalContext.current
    // Each time contributes its accessibility text, and the texts are joined with ", ". Entries
    // without text are dropped, and an empty times list leaves the description null.
    val nextDeparturesDescription = times
        .takeIf(List<DateTime>::isNotEmpty)
        ?.mapNotNull {
            rememberWaitingDurationTextAndDescription(
                date = it.dateTime,
                color = rememberWaitingDurationColor(it),
                note = it.noteSmallNumber
            )
                ?.a11yText
                ?.getString(context)
        }
        ?.joinToString()

    Row(
        modifier = modifier.semantics(mergeDescendants = false) {
            // The content description is set only when there was at least one departure. Otherwise
            // the row gets no description of its own.
            nextDeparturesDescription?.let { nextDeparturesDescription ->
                contentDescription = StringResource(
                    R.string.schedules_waiting_duration_a11y_next_departure,
                    nextDeparturesDescription
                ).getString(context).toString()
            }
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        times.forEachIndexed { index, time ->
            NextDepartureDuration(
                time = time,
                message = message.takeIf { index == 0 },
                showSchedulesPlaceholder = showSchedulesPlaceholder,
                modifier = itemModifier,
                noteBackgroundColor = noteBackgroundColor,
                textAlign = TextAlign.End
            )
            // Puts a 4dp gap between items but not after the last one.
            if (index != times.lastIndex) {
                Spacer(modifier = Modifier.width(4.dp))
            }
        }
        if (times.isEmpty()) {
            // With no times and no message, the no-departures-known text for the given timeScale
            // is shown instead.
            val noWaitingDurationMessage = message
                ?: Information.NO_DEPARTURES_KNOWN
                    .takeIf { message == null }
                    ?.toErrorMessageRes(timeScale)
                    ?.let(::StringResource)
            NextDepartureDuration(
                time = null,
                message = noWaitingDurationMessage,
                showSchedulesPlaceholder = showSchedulesPlaceholder,
                modifier = itemModifier,
                textAlign = TextAlign.End
            )
        }
    }
}

@Composable
fun rememberWaitingDurationColor(time: DateTime?) = remember(time) {
    // A null time or null freshness is treated like base schedules and shown in black, and only
    // realtime data is green.
    when (time?.dataFreshness) {
        null,
        BASE_SCHEDULES -> WaitingDurationColor.BLACK

        REALTIME -> WaitingDurationColor.GREEN
    }
}
