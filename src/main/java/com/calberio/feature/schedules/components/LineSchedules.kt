/*
 * Renders one tappable schedule row for a transit line: a mode-and-line badge, the line's title,
 * and up to itemCount upcoming departures taken from schedules. The caller's modifier is chained
 * onto the row after the click handler, while the outer Column gets a plain Modifier. Tapping
 * anywhere in the row passes the same line back through onClick.
 */
package com.calberio.feature.schedules.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.calberio.design.compose.transport.ui.ModeAndLine
import com.calberio.design.compose.util.getInstantColors
import com.calberio.design.compose.util.stringResource
import com.calberio.feature.schedules.common.TimeScale
import com.calberio.feature.schedules.common.data.Line
import com.calberio.feature.schedules.common.data.Schedules
import com.calberio.model.core.data.transport.toLegacy
import com.calberio.model.core.data.type.StringResource

@Composable
fun LineSchedules(
    line: Line,
    schedules: Schedules,
    onClick: (Line) -> Unit,
    modifier: Modifier = Modifier,
    overridenText: StringResource? = null,
    itemCount: Int = 1,
    timeScale: TimeScale = TimeScale.Day,
) = Column(
    modifier = Modifier,
    verticalArrangement = Arrangement.Top,
) {

    // The row is at least 56dp tall, but it can grow when the title wraps to a second line.
    Row(
        modifier = Modifier
            .defaultMinSize(minHeight = 56.dp)
            .clickable {
                onClick(line)
            }
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ModeAndLine(
            mode = line.mode.toLegacy(),
            color = Color(line.color),
            number = line.number,
            iconName = line.iconName,
            commercialMode = line.commercialMode,
        )

        // A non-null overridenText is resolved as a string resource and replaces line.name.
        // weight(1f) gives the title the width left between the badge and the departure list, and
        // the title is ellipsized after two lines.
        Text(
            text = overridenText?.let { stringResource(it) } ?: line.name,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.subtitle2,
        )

        // take(itemCount) keeps only the first dates, so the default of 1 shows just the next
        // departure. If fewer dates exist, all of them are shown, and a negative count makes take
        // throw. The list is capped at 100dp wide.
        NextDepartureDurationList(
            schedules.dateTimes.take(itemCount),
            schedules.informationMessage,
            false,
            modifier = Modifier
                .sizeIn(maxWidth = 100.dp),
            noteBackgroundColor = MaterialTheme.getInstantColors().greySurface,
            timeScale = timeScale,
        )
    }
}
