/*
 * Renders a stateless editor for which days a single transport line sends schedule notifications:
 * the caller owns the current SubscriptionDays, the saving flag and the missing-notifications
 * flag, and the screen only reports user intent through callbacks. Every tap builds a new
 * SubscriptionDays value (a preset from all, none or weekdays, or the result of copyWith for one
 * day) and hands it to onSetSubscriptionDays, so the caller must feed that value back in as days
 * for the UI to change. Nothing is persisted until the bottom button calls onSaveSubscriptionDays,
 * and while notificationsMissing is true a dialog asks the user to turn notifications on.
 */
package com.calberio.feature.schedules.notifications

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calberio.design.compose.common.LoadableButton
import com.calberio.design.compose.transport.ui.LineTextRecap
import com.calberio.design.compose.transport.ui.ModeAndLine
import com.calberio.design.compose.util.primaryAction
import com.calberio.feature.schedules.R
import com.calberio.feature.schedules.common.data.Line
import com.calberio.feature.schedules.common.data.SubscriptionDays
import com.calberio.model.core.data.transport.toLegacy
import com.soywiz.klock.DayOfWeek

/**
 * The function keeps no state of its own, so which option shows as checked depends only on days,
 * and the button's spinner depends only on saving. If the caller ignores onSetSubscriptionDays,
 * taps have no visible effect.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SchedulesNotificationEditScreen(
    line: Line,
    days: SubscriptionDays,
    saving: Boolean,
    notificationsMissing: Boolean,
    onSetSubscriptionDays: (SubscriptionDays) -> Unit,
    onSaveSubscriptionDays: () -> Unit,
    onNotificationsAccessed: (Boolean) -> Unit,
    onLineClicked: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The Box stacks two children: the scrolling-free content column anchored top-start and the
    // save button anchored bottom-center on top of it.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(24.dp)
    ) {
        // The 56dp bottom padding keeps the last card from being drawn underneath the overlaid
        // save button at the bottom of the Box.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 56.dp)
                .align(Alignment.TopStart),
            verticalArrangement = Arrangement.Top
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Tapping the line badge reports line.id, not the Line itself. The mode is
                // converted with toLegacy before being passed to both design components.
                ModeAndLine(
                    mode = line.mode.toLegacy(),
                    color = Color(line.color),
                    number = line.number,
                    iconName = line.iconName,
                    modifier = Modifier.clickable { onLineClicked(line.id) },
                    commercialMode = line.commercialMode
                )

                Spacer(Modifier.width(12.dp))
                LineTextRecap(line.name, line.mode.toLegacy())
            }

            Spacer(Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.schedules_notifications_receive_notifications),
                fontSize = 12.sp
            )
            Spacer(modifier = Modifier.height(8.dp))

            // Tapping anywhere on this card selects the every-day preset, just like tapping its
            // circle.
            Card(
                onClick = { onSetSubscriptionDays(SubscriptionDays.all()) }
            ) {
                Column(
                    modifier = Modifier
                        .padding(16.dp)
                        .wrapContentHeight(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row {
                        Text(
                            modifier = Modifier.weight(1f),
                            text = stringResource(com.calberio.feature.schedules.common.R.string.schedules_notifications_subscribe_to_notifications_every_day)
                        )

                        // The lambda ignores the checked value it receives, so tapping an already
                        // checked circle sends the all preset again rather than clearing the
                        // choice.
                        CircleCheckbox(
                            checked = days.isAll(),
                            onCheckedChange = {
                                onSetSubscriptionDays(SubscriptionDays.all())
                            }
                        )
                    }

                }
            }
            Spacer(modifier = Modifier.height(8.dp))

            // Same pattern as the every-day card, but with the none preset, checked when
            // days.isNone() holds.
            Card(
                onClick = { onSetSubscriptionDays(SubscriptionDays.none()) }
            ) {
                Column(
                    modifier = Modifier
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row {
                        Text(
                            modifier = Modifier.weight(1f),
                            text = stringResource(com.calberio.feature.schedules.common.R.string.schedules_notifications_subscribe_to_notifications_never_short)
                        )

                        CircleCheckbox(
                            checked = days.isNone(),
                            onCheckedChange = {
                                onSetSubscriptionDays(SubscriptionDays.none())
                            }
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            // Tapping the card body always sends the weekdays preset, even when a custom set of
            // days is already active, so a tap outside the day toggles replaces the current custom
            // selection with weekdays.
            Card(
                onClick = { onSetSubscriptionDays(SubscriptionDays.weekdays()) }
            ) {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row {
                        Text(
                            modifier = Modifier.weight(1f),
                            text = stringResource(R.string.schedules_notifications_subscribe_to_notifications_custom)
                        )

                        // Checked according to days.isSome(), the same condition that reveals the
                        // day toggles below, so the circle and the expanded row always appear and
                        // disappear together.
                        CircleCheckbox(
                            checked = days.isSome(),
                            onCheckedChange = {
                                onSetSubscriptionDays(SubscriptionDays.weekdays())
                            }
                        )
                    }

                    // The per-day row slides and fades in only while days.isSome() is true, and it
                    // collapses again as soon as the caller passes days for which that condition
                    // is false.
                    AnimatedVisibility(
                        visible = days.isSome(),
                        enter = slideInVertically() + fadeIn(),
                        exit = slideOutVertically() + fadeOut()
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Spacer(modifier = Modifier.height(16.dp))
                            Row(
                                horizontalArrangement = Arrangement.Start
                            ) {
                                // The remember has no keys, so one modifier instance is kept for
                                // this position and shared by all seven Day calls. With weight 1f
                                // on each, the row's width is split into seven equal parts, each
                                // with a 4dp gap on its end side.
                                val modifier = remember {
                                    Modifier
                                        .weight(1f)
                                        .padding(end = 4.dp)
                                }

                                // Each Day gets the value days returns for its weekday and calls
                                // back with a day and a checked flag. The callback builds the new
                                // set with days.copyWith, which means it reads the days captured
                                // in this composition, and the screen never changes days directly.
                                Day(days[DayOfWeek.Monday], { day, checked ->
                                    onSetSubscriptionDays(
                                        days.copyWith(day, checked)
                                    )
                                }, modifier)
                                Day(days[DayOfWeek.Tuesday], { day, checked ->
                                    onSetSubscriptionDays(
                                        days.copyWith(day, checked)
                                    )
                                }, modifier)
                                Day(days[DayOfWeek.Wednesday], { day, checked ->
                                    onSetSubscriptionDays(
                                        days.copyWith(day, checked)
                                    )
                                }, modifier)
                                Day(days[DayOfWeek.Thursday], { day, checked ->
                                    onSetSubscriptionDays(
                                        days.copyWith(day, checked)
                                    )
                                }, modifier)
                                Day(days[DayOfWeek.Friday], { day, checked ->
                                    onSetSubscriptionDays(
                                        days.copyWith(day, checked)
                                    )
                                }, modifier)
                                Day(days[DayOfWeek.Saturday], { day, checked ->
                                    onSetSubscriptionDays(
                                        days.copyWith(day, checked)
                                    )
                                }, modifier)
                                Day(days[DayOfWeek.Sunday], { day, checked ->
                                    onSetSubscriptionDays(
                                        days.copyWith(day, checked)
                                    )
                                }, modifier)
                            }
                        }
                    }
                }
            }
        }
        // The button always calls onSaveSubscriptionDays and shows loading from saving. Whether a
        // second tap during a save is ignored depends on LoadableButton, since no guard exists
        // here.
        LoadableButton(
            loading = saving,
            onClick = onSaveSubscriptionDays,
            modifier = Modifier
                .primaryAction()
                .align(Alignment.BottomCenter)
                .padding(bottom = 12.dp)
        ) {
            Text(text = stringResource(R.string.schedules_notifications_save_changes))
        }
    }

    // Asks the user to enable notifications when they are missing
    if (notificationsMissing) {
        // The dialog is driven only by notificationsMissing, so it stays open until the caller
        // sets that flag to false after receiving onNotificationsAccessed. Dismissing it by
        // tapping outside or pressing back reports false, exactly like the cancel button.
        AlertDialog(
            onDismissRequest = {
                onNotificationsAccessed(false)
            },
            buttons = {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    // Cancel reports false, letting the caller close the prompt without requesting
                    // access.
                    TextButton(onClick = {
                        onNotificationsAccessed(false)
                    }) {
                        Text(text = stringResource(R.string.schedules_notifications_notifications_prompt_cancel))
                    }
                    // Activate reports true. Opening settings or requesting the permission is left
                    // to the caller.
                    TextButton(onClick = {
                        onNotificationsAccessed(true)
                    }) {
                        Text(text = stringResource(R.string.schedules_notifications_notifications_prompt_activate))
                    }
                }
            },
            title = { Text(text = stringResource(R.string.schedules_notifications_notifications_prompt_title)) },
            text = { Text(text = stringResource(R.string.schedules_notifications_notifications_prompt_desc)) }
        )
    }
}
