/*
 * Renders one row of an accessible nearby-stops lazy list, picked by index from a ready-made list
 * of AccessibleSchedule entries. The class is built once with the entries, a shared row modifier,
 * a spoken loading label and a click callback. It is then called once per row with the
 * LazyItemScope, which lets each row animate when it moves. A when over the entry kind picks the
 * layout: centred messages for the empty and no-position states, a shimmering bar while loading,
 * headers read aloud as one merged label, clickable line rows with one next departure per
 * direction, and notes.
 */
package com.app.sytral.accessibility

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.calberio.design.compose.transport.ui.InlineLine
import com.calberio.design.compose.util.instantColors
import com.calberio.feature.schedules.common.data.toDateTimeFeature
import com.calberio.feature.schedules.common.data.toLineTransport
import com.calberio.feature.schedules.components.NextDepartureDurationList
import com.calberio.feature.schedules.components.Notes
import com.calberio.homearoundme.R
import com.calberio.ktulu.schedules.model.Schedules
import com.calberio.feature.schedules.R as SchedulesR
import com.calberio.sdk.tools.Formats

/**
 * The opt-in is needed because animateItemPlacement is an experimental foundation API. The class
 * keeps no state besides its constructor values, so each row depends only on its entry and those
 * values.
 */
@OptIn(ExperimentalFoundationApi::class)
class AccessibleAroundMeV2Items(
    private val items: List<AccessibleSchedule>,
    private val itemModifier: Modifier,
    private val loadingDescription: String,
    private val onScheduleClicked: (Schedules.StopPoint, String) -> Unit,
) {

    /**
     * The operator lets an instance be called like a function, as items(scope, index).
     * items[index] throws when index is outside 0 until items.size, so the item count given to the
     * lazy list must equal items.size.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val schedule = items[index]
        // animateItemPlacement exists only inside LazyItemScope, hence with(scope). Later
        // modifiers sit inside earlier ones: itemModifier goes inside the 8dp vertical and 16dp
        // horizontal padding, and the placement animation is innermost.
        val modifier = with(scope) {
            Modifier
                .padding(
                    vertical = 8.dp,
                    horizontal = 16.dp
                )
                .then(itemModifier)
                .animateItemPlacement()
        }

        when (schedule) {

            // Nothing and NoPosition use the same centred, light, dark-grey text layout and differ
            // only in the string resource.
            AccessibleSchedule.Nothing -> {
                Column(
                    modifier = modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(id = R.string.aroundme_accessible_no_upcoming_schedules),
                        color = MaterialTheme.instantColors.darkGreyText,
                        fontWeight = FontWeight.Light,
                    )
                }
            }

            AccessibleSchedule.NoPosition -> {
                Column(
                    modifier = modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(id = R.string.aroundme_accessible_no_position),
                        color = MaterialTheme.instantColors.darkGreyText,
                        fontWeight = FontWeight.Light,
                    )
                }
            }

            // The placeholder bar has no text, so the semantics block gives screen readers
            // loadingDescription to announce instead.
            AccessibleSchedule.Loading -> {
                Column(
                    modifier = modifier.semantics { contentDescription = loadingDescription },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Empty Row used as a skeleton bar, half the available width and 8dp tall,
                    // with the shimmer placeholder always visible.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(0.5f)
                            .height(8.dp)
                            .placeholder(
                                visible = true,
                                highlight = PlaceholderHighlight.shimmer()
                            ),
                    ) {}
                }
            }

            is AccessibleSchedule.StopPointHeader -> {
                // Spoken label is the named-stop string, then ", ", then the distance string. The
                // distance goes raw into the resource, while the visible text uses
                // Formats.formatDistance, so the spoken and printed forms can differ.
                val stopPointA11Y = stringResource(
                    R.string.aroundme_accessible_named_stop_point,
                    schedule.stopPoint.name
                ) + ", " +
                        stringResource(
                            R.string.aroundme_accessible_stop_point_distance,
                            schedule.stopPoint.distance
                        )
                // clearAndSetSemantics removes the semantics of both child Texts, so accessibility
                // services read the whole row as one node with stopPointA11Y.
                val secondLabelModifier = modifier.clearAndSetSemantics {
                    contentDescription = stopPointA11Y
                }

                // The outer Column has no modifier, so the padding, itemModifier and animation
                // apply only to the Row, and the Divider below sits outside them.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = secondLabelModifier,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = schedule.stopPoint.name,
                            modifier = Modifier.weight(1f),
                            fontWeight = FontWeight.SemiBold
                        )
                        Text(text = Formats.formatDistance(schedule.stopPoint.distance, LocalContext.current))
                    }
                    Divider()
                }
            }

            is AccessibleSchedule.StopAreaHeader -> {
                // Same layout and the same stop point strings as StopPointHeader, but name and
                // distance come straight from the entry instead of a nested stopPoint.
                val stopPointA11Y = stringResource(
                    R.string.aroundme_accessible_named_stop_point,
                    schedule.name
                ) + ", " +
                        stringResource(
                            R.string.aroundme_accessible_stop_point_distance,
                            schedule.distance
                        )
                val secondLabelModifier = modifier.clearAndSetSemantics {
                    contentDescription = stopPointA11Y
                }

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = secondLabelModifier,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = schedule.name,
                            modifier = Modifier.weight(1f),
                            fontWeight = FontWeight.SemiBold
                        )
                        Text(text = Formats.formatDistance(schedule.distance, LocalContext.current))
                    }
                    Divider()
                }
            }

            is AccessibleSchedule.StopPointLine -> {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // background comes first, so the surface colour also fills the padding from
                    // modifier. clickable comes last, so the click target lies inside that
                    // padding. The this@ qualifier names the class's callback from inside the
                    // Column lambda.
                    val lineModifier = Modifier
                        .background(MaterialTheme.colors.surface)
                        .then(modifier)
                        .clickable(
                            onClickLabel = stringResource(SchedulesR.string.schedules_accessible_around_me_a11y_action_see_line),
                            onClick = scheduleClickAction(this@AccessibleAroundMeV2Items.onScheduleClicked, schedule)
                        )

                    Column(
                        modifier = lineModifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        val scheduleInModel = schedule.schedule
                        // The line badge is drawn only when the model has a line, using at most
                        // two lines of 14sp text.
                        scheduleInModel.line?.let {
                            InlineLine(
                                line = it.toLineTransport(),
                                modifier = Modifier.fillMaxWidth(),
                                maxLines = 2,
                                textSize = 14.sp
                            )
                        }
                        // One row per direction. The direction name, prefixed with "> ", takes the
                        // spare width, and exactly one departure time converted with
                        // toDateTimeFeature(null) follows it. Every direction row gets the same
                        // informationMessage, and schedule placeholders are off because the data
                        // is already loaded.
                        for (directionSchedule in schedule.schedules) {
                            Row(
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = "> ${directionSchedule.direction.display}",
                                    modifier = Modifier.weight(1f),
                                    color = MaterialTheme.instantColors.darkGreyText
                                )
                                NextDepartureDurationList(
                                    times = listOf(
                                        directionSchedule.dateTime.toDateTimeFeature(null)
                                    ),
                                    message = schedule.informationMessage,
                                    showSchedulesPlaceholder = false,
                                )
                            }
                        }
                        // With no directions the loop above draws nothing, so this text is the
                        // only content under the line badge.
                        if (schedule.schedules.isEmpty()) {
                            Text(  // Without any line direction
                                text = stringResource(id = SchedulesR.string.schedules_no_departures_hour),
                            )
                        }
                    }
                    // The Divider is outside the clickable Column, so it gets no surface
                    // background and is not part of the click target.
                    Divider()
                }
            }

            is AccessibleSchedule.NoteList -> {
                // Notes gets the shared modifier unchanged, so notes keep the same padding,
                // itemModifier and placement animation as the other rows.
                Notes(schedule.notes, modifier)
            }
        }
    }
}
