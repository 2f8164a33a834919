/*
 * Renders a waiting-time label for a date, either as a clock time (BLACK) or as a live countdown
 * (GREEN). The date-based `WaitingDuration` gets a display text and an accessibility text from
 * `rememberWaitingDurationTextAndDescription`, resolves both to strings, and passes them to the
 * text-based overload. That overload draws the label with an optional rounded border. In GREEN it
 * adds an animated icon on the start or end side and pads the text to make room for it.
 * Accessibility is collapsed onto the outer `Box`, so screen readers hear only the description
 * string.
 */
package com.calberio.design.compose.transport.ui

import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.calberio.core.R as CoreR
import com.calberio.core.util.date.CoreFormatTools
import com.calberio.design.R as DesignR
import com.calberio.design.compose.transport.R
import com.calberio.design.compose.util.getInstantColors
import com.calberio.design.compose.util.stringResource
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.core.data.type.TextAndDescription
import com.`is`.android.sharedextensions.timeHourMinutes
import java.util.Date

/**
 * Entry point for a raw date; a null date composes nothing at all.
 */
@Composable
fun WaitingDuration(
    date: Date?,
    color: WaitingDurationColor,
    modifier: Modifier = Modifier,
    style: TextStyle = WaitingDurationDefaults.textStyle(),
    withBorder: Boolean = WaitingDurationDefaults.displayBorder(),
    iconAlignment: Alignment = WaitingDurationDefaults.iconAlignment(),
    notes: List<String> = emptyList()
) {
    date?.let {
        // Notes reach only the accessibility text; the visible text never shows them.
        val textAndDescription = rememberWaitingDurationTextAndDescription(date, color, notes)
        WaitingDuration(
            text = stringResource(textAndDescription.text),
            color = color,
            modifier = modifier,
            style = style,
            contentDescriptionText = stringResource(textAndDescription.a11yText),
            iconAlignment = iconAlignment,
            withBorder = withBorder
        )
    }
}

/**
 * Builds the visible text and the spoken description for a date. Any notes are joined with ", "
 * and added only to the spoken part.
 */
@Composable
fun rememberWaitingDurationTextAndDescription(
    date: Date,
    color: WaitingDurationColor,
    note: List<String> = emptyList()
): TextAndDescription {
    // Read here because a `CompositionLocal` cannot be read inside the non-composable `remember`
    // calculation below.
    val resources = LocalContext.current.resources
    // Keyed on date, color and note, so the description is rebuilt when any of them changes; the
    // GREEN remaining time is frozen at first composition for the same inputs.
    return remember(date, color, note) {
        when (color) {
            WaitingDurationColor.BLACK -> {
                // BLACK shows the hour and minutes of the date as both text and a11y value. Only
                // the description changes when notes exist.
                TextAndDescription(
                    StringResource(date.timeHourMinutes()),
                    if (note.isEmpty()) {
                        StringResource(
                            R.string.schedules_waiting_duration_a11y_at,
                            date.timeHourMinutes()
                        )
                    } else {
                        StringResource(
                            R.string.schedules_waiting_duration_a11y_at_with_note,
                            date.timeHourMinutes(),
                            note.joinToString(", ")
                        )
                    }
                )
            }

            WaitingDurationColor.GREEN -> {
                // Milliseconds per second, despite the name. Each timestamp is truncated on its
                // own before the subtraction. For example, 125_900 ms and a current time of 5_100
                // ms give 125 - 5 = 120 seconds.
                val timestampInSeconds = 1000
                val remainingTime = (date.time / timestampInSeconds) - (Date().time / timestampInSeconds)
                // Formats the remaining seconds to minute depth. The trailing lambda gets the
                // value `it` supplied by `CoreFormatTools` and wraps it in the "in" description
                // string.
                CoreFormatTools.formatDurationToDisplayAndA11y(
                    timeInSec = remainingTime,
                    resources = resources,
                    depth = CoreFormatTools.DurationDepth.Minute
                ) {
                    if (note.isEmpty()) {
                        StringResource(R.string.schedules_waiting_duration_a11y_in, it)
                    } else {
                        // As in the BLACK branch, the note list is joined with ", ".
                        StringResource(R.string.schedules_waiting_duration_a11y_in_with_note, it, note.joinToString(", "))
                    }
                }
            }
        }
    }
}

/**
 * Draws an already-resolved text. `contentDescriptionText` defaults to the visible text, so
 * callers without a separate a11y string still get one.
 */
@Composable
fun WaitingDuration(
    text: String,
    color: WaitingDurationColor,
    modifier: Modifier = Modifier,
    style: TextStyle = WaitingDurationDefaults.textStyle(),
    contentDescriptionText: String = text,
    iconAlignment: Alignment = WaitingDurationDefaults.iconAlignment(),
    withBorder: Boolean = WaitingDurationDefaults.displayBorder()
) {
    // Throws `IllegalStateException` for any other alignment. The later `when` branches that call
    // `error` depend on this guard.
    check(iconAlignment == Alignment.CenterEnd || iconAlignment == Alignment.CenterStart) { "WaitingDuration alignment can only be CenterEnd or CenterStart" }

    // `clearAndSetSemantics` replaces the semantics of the icon and the text, so the whole label
    // is announced as the single `contentDescriptionText`.
    Box(
        modifier = modifier.clearAndSetSemantics {
            contentDescription = contentDescriptionText
        },
        contentAlignment = iconAlignment
    ) {
        if (color == WaitingDurationColor.GREEN) {
            // Five painters cover the pulse frames. The `ic_realtime_2` and `ic_realtime_3`
            // drawables are loaded twice so the sequence can play back down after reaching
            // `ic_realtime_1_small`.
            val realTime3 = rememberDrawablePainter(ContextCompat.getDrawable(LocalContext.current, CoreR.drawable.ic_realtime_3))
            val realTime2 = rememberDrawablePainter(ContextCompat.getDrawable(LocalContext.current, CoreR.drawable.ic_realtime_2))
            val realTime1 = rememberDrawablePainter(ContextCompat.getDrawable(LocalContext.current, CoreR.drawable.ic_realtime_1_small))
            val realTime2Back = rememberDrawablePainter(ContextCompat.getDrawable(LocalContext.current, CoreR.drawable.ic_realtime_2))
            val realTime3Back = rememberDrawablePainter(ContextCompat.getDrawable(LocalContext.current, CoreR.drawable.ic_realtime_3))
            // Built once without keys, so the map keeps the painters from the first composition of
            // this branch.
            val imagesMap: Map<Int, Painter> = remember {
                mapOf(
                    0 to realTime3,
                    1 to realTime2,
                    2 to realTime1,
                    3 to realTime2Back,
                    4 to realTime3Back
                )
            }

            val infiniteTransition = rememberInfiniteTransition()

            // Keyframes step the index 0→4 over 2100 ms, showing frames 3, 2, 1, 2, 3. The
            // animation then restarts at 0. Values between keyframes are interpolated and
            // converted back to `Int`.
            val infiniteRepeatable = remember {
                infiniteRepeatable<Int>(
                    animation = keyframes {
                        0 at 0
                        1 at 1000
                        2 at 1300
                        3 at 1800
                        4 at 2100
                        durationMillis = 2100
                    }
                )
            }
            // `targetValue` matches the last keyframe, so `index` stays within 0..4. That range is
            // what makes the `!!` lookup below resolve.
            val index by infiniteTransition.animateValue(
                initialValue = 0,
                targetValue = 4,
                Int.VectorConverter,
                animationSpec = infiniteRepeatable,
                label = "swapping between icons"
            )

            // The `contentDescription` set here is cleared by both this icon's own modifier and
            // the parent's semantics, so it is never announced.
            Icon(
                painter = imagesMap[index]!!,
                contentDescription = stringResource(id = R.string.waiting_duration_a11y_real_time_indicator),
                modifier = Modifier
                    .size(24.dp)
                    .padding(bottom = 16.dp)
                    .clearAndSetSemantics { } // a11y will be added on the parent
                    .graphicsLayer {
                        // if alignment is on Left : the icon is rotated
                        rotationY = when (iconAlignment) {
                            // CenterEnd keeps the icon as drawn. CenterStart mirrors it around the
                            // vertical axis with a 180° `rotationY`.
                            Alignment.CenterEnd -> 0f
                            Alignment.CenterStart -> 180f
                            else -> error("invalid alignment")
                        }
                    },
                tint = colorResource(id = DesignR.color.real_time_green)
            )
        }

        // One colour drives both the text and the border: theme light grey for BLACK, real-time
        // green for GREEN.
        val mainColor = when (color) {
            WaitingDurationColor.BLACK -> MaterialTheme.getInstantColors().lightGreyText
            WaitingDurationColor.GREEN -> colorResource(id = DesignR.color.real_time_green)
        }

        // The border sits on a pill shape with its own inner padding, and is rebuilt only when the
        // colour changes.
        val borderModifier = remember(mainColor) {
            Modifier
                .border(1.dp, mainColor, RoundedCornerShape(64.dp))
                .padding(horizontal = 6.dp, vertical = 2.dp)
        }

        // Reserves space on the icon's side so the text does not overlap the 24 dp icon. For
        // example, GREEN + CenterEnd + border gives end 14 dp and top 4 dp; without the border it
        // gives end 16 dp and top 0. BLACK has no icon, so all three values are 0.
        val (padStart, padEnd, padTop) = remember(color, iconAlignment, withBorder) {
            when (color) {
                WaitingDurationColor.GREEN -> when (iconAlignment) {
                    Alignment.CenterStart -> if (withBorder) {
                        Triple(14.dp, 0.dp, 4.dp)
                    } else {
                        Triple(16.dp, 0.dp, 0.dp)
                    }

                    Alignment.CenterEnd -> if (withBorder) {
                        Triple(0.dp, 14.dp, 4.dp)
                    } else {
                        Triple(0.dp, 16.dp, 0.dp)
                    }

                    else -> error("impossible")
                }

                else -> Triple(0.dp, 0.dp, 0.dp)
            }
        }

        // GREEN bolds each digit separately, so "12 min" bolds only "1" and "2". BLACK bolds the
        // whole text.
        val annotatedString = buildAnnotatedString {
            append(text)
            if (color == WaitingDurationColor.GREEN) {
                text.forEachIndexed { index, char ->
                    if (char.isDigit()) {
                        addStyle(style = SpanStyle(fontWeight = FontWeight.Bold), start = index, end = index + 1)
                    }
                }
            } else {
                addStyle(style = SpanStyle(fontWeight = FontWeight.Bold), start = 0, end = text.length)
            }
        }

        // The outer padding comes before the border, so the icon gap stays outside the pill. The
        // border's own inner padding then spaces the text from its edge.
        Text(
            text = annotatedString,
            modifier = Modifier
                .padding(start = padStart, top = padTop, end = padEnd)
                .then(if (withBorder) borderModifier else Modifier),
            color = mainColor,
            style = style
        )
    }
}
