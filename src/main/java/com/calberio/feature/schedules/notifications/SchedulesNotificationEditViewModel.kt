/*
 * Drives a screen for editing which weekdays a line sends alerts on. On creation it loads the line
 * and any existing alert subscription for it, then publishes Loading, then Data or Error, through
 * the state flow. The UI changes the selected days with updateState and saves with commit, which
 * tracks analytics, creates the subscription if needed, pushes the schedule and reports the
 * outcome once through saveStatus. On Android 13 and later a save also checks the notification
 * permission, and the two didGo/didGrant calls handle the user's return from system settings.
 */
package com.calberio.feature.schedules.notifications

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dropbox.android.external.store4.get
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.monadic
import com.calberio.core.utilities.result.onError
import com.calberio.feature.interop.instantbase.alerting.SuspendingAlertingManagerInjectable
import com.calberio.feature.schedules.common.data.SubscriptionDays
import com.calberio.feature.schedules.common.data.toLineFeature
import com.calberio.instantbase.model.alerting.AlertingRequestBodySubscription
import com.calberio.instantbase.model.alerting.AlertingSchedule
import com.calberio.ktulu.schedules.line.LineStoreRepository
import com.calberio.log.Timber
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.BatchEvents
import com.calberio.sdktagmanager.events.Events
import com.`is`.android.sharedextensions.CalendarType
import com.`is`.android.sharedextensions.add
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

internal class SchedulesNotificationEditViewModel(
    savedStateHandle: SavedStateHandle,
    lines: LineStoreRepository,
    private val alertingManager: SuspendingAlertingManagerInjectable,
    private val sdkTagManager: SDKTagManager,
) : ViewModel() {
    private val _state: MutableStateFlow<SchedulesNotificationEditState> =
        MutableStateFlow(SchedulesNotificationEditState.Loading)
    val state: StateFlow<SchedulesNotificationEditState> = _state

    private val _saveStatus: MutableSharedFlow<Boolean> =
        MutableSharedFlow(replay = 0, extraBufferCapacity = 1, BufferOverflow.DROP_OLDEST)
    val saveStatus: SharedFlow<Boolean> = _saveStatus

    /**
     * The non-null assertion makes creation throw if the navigation arguments lack the line id.
     */
    private val lineId: String = savedStateHandle["line_id"]!!

    init {
        viewModelScope.launch(Dispatchers.Default) {
            monadic {
                // Any failed step inside monadic ends the block and runs onError, so one failure,
                // whether loading the line or fetching subscriptions, turns the whole screen into
                // Error.
                val line = lines
                    .line
                    .get(lineId)
                    .bind()
                    .toLineFeature(false)
                    .line
                val lineSubscriptions = alertingManager.getSubscriptions().abort()
                // Only the first subscription matching this line counts, and only its first
                // schedule is read below.
                val subscriptionForThisLine = lineSubscriptions
                    .subscriptions
                    .firstOrNull { it.line?.id == lineId }
                val schedule = subscriptionForThisLine?.schedules?.firstOrNull()
                // A line with no subscription or no schedule starts with no days selected.
                val subscriptionDays = when {
                    schedule == null -> SubscriptionDays.none()
                    else -> {
                        val daysOfWeek = schedule
                            .days
                            .associate { it.toDayOfWeek() to true }
                        SubscriptionDays(
                            daysOfWeek = daysOfWeek,
                            manuallySet = daysOfWeek.size != 7 && daysOfWeek.isNotEmpty(),
                        )
                    }
                }
                val tomorrow = Date().add(CalendarType.HOUR_OF_DAY, 1).after(Date())
                Timber.i("New subscription state: $subscriptionDays (forThisLine: $subscriptionForThisLine)")
                // The whole state is replaced, which clears any earlier flags such as saving or
                // missing permission.
                _state.update {
                    SchedulesNotificationEditState.Data(
                        line = line,
                        subscriptionDays = subscriptionDays,
                    )
                }
            }.onError {
                Timber.w(exception)
                _state.update { SchedulesNotificationEditState.Error }
            }
        }
    }

    fun checkForNotifications(
        context: Context,
    ): Result<Unit> {
        // Before Android 13 no runtime permission is needed, so the check always succeeds there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS,
            ) == PackageManager.PERMISSION_DENIED
        ) {
            // The flag is set only on Data so the UI can offer to open settings; other states stay
            // unchanged.
            _state.update {
                when (it) {
                    is SchedulesNotificationEditState.Data -> it.copy(missingNotificationPermission = true)
                    else -> it
                }
            }
            return Result.error(Exception("User did not grant notification permissions"))
        }

        return Result.success(Unit)
    }

    fun commit(context: Context) {
        // Does nothing unless data has loaded and days are chosen.
        val current = this.state.value as? SchedulesNotificationEditState.Data ?: return
        val subscriptionDays = current.subscriptionDays ?: return
        // Analytics fire before the save starts, so they are recorded even if the save later
        // fails.
        sdkTagManager.track {
            setTags(
                buildTags {
                    extra("choice" to when {
                        subscriptionDays.isAll() -> "everyday"
                        subscriptionDays.isSome() -> "some-days"
                        subscriptionDays.isNone() -> "never"
                        else -> "N/A"
                    })
                    // Lists only the selected days as lowercase names joined by commas, for
                    // example "monday,wednesday".
                    extra("days" to subscriptionDays
                        .daysOfWeek
                        .filter { it.value }
                        .map { it.key.name.lowercase() }
                        .joinToString(",")
                    )
                }
            )
            mixpanel(Events.FAVORITES_LINES_SETTINGS)
            batch(BatchEvents.FAVORITES_LINES_SETTINGS)
        }
        // The days were captured above, so calls to updateState after this point do not change
        // what is saved.
        viewModelScope.launch(Dispatchers.IO) {
            monadic {
                _state.update {
                    when (it) {
                        is SchedulesNotificationEditState.Data -> it.copy(saving = true)
                        else -> it
                    }
                }

                // Add subscription if needed
                val isAlreadySubscribed = alertingManager.isLineSubscribedForAlerting(lineId)
                // The subscription is created first because the update below targets an existing
                // subscription for this line.
                if (!isAlreadySubscribed) {
                    alertingManager.addSubscriptionsForLine(lineId).abort()
                }
                // A single schedule replaces the line's schedules; choosing no days keeps the
                // subscription but marks it inactive.
                val requestBody = AlertingRequestBodySubscription(
                    schedules = listOf(
                        AlertingSchedule(
                            days = subscriptionDays.toAlertingScheduleDays(),
                            isActive = !subscriptionDays.isNone(),
                        )
                    ),
                )
                alertingManager.updateSubscriptionsForLine(
                    lineId,
                    requestBody,
                ).abort()
                _state.update {
                    when (it) {
                        is SchedulesNotificationEditState.Data -> it.copy(saving = false)
                        else -> it
                    }
                }
                // The permission check runs after the save succeeds, so a missing permission
                // reports false on saveStatus even though the schedule is already stored.
                checkForNotifications(context).abort()
            }.fold(
                onSuccess = {
                    _saveStatus.tryEmit(true)
                },
                onError = {
                    _state.update {
                        // Clears the saving flag here too, because a failure skips the reset
                        // inside the block.
                        when (it) {
                            is SchedulesNotificationEditState.Data -> it.copy(saving = false)
                            else -> it
                        }
                    }
                    _saveStatus.tryEmit(false)
                },
            )
        }
    }

    /**
     * Clearing the flag stops the UI from asking again while the user is in system settings.
     */
    fun didGoToNotificationsSettings() {
        viewModelScope.launch(Dispatchers.Default) {
            _state.update {
                when (it) {
                    is SchedulesNotificationEditState.Data -> it.copy(missingNotificationPermission = false)
                    else -> it
                }
            }
        }
    }

    /**
     * Reports success directly, as the schedule was already saved before the permission check
     * failed.
     */
    fun didGrantNotificationSettings() {
        _saveStatus.tryEmit(true)
    }

    /**
     * Edits are ignored while loading or after an error, since only Data carries days.
     */
    fun updateState(newDays: SubscriptionDays) {
        viewModelScope.launch(Dispatchers.Default) {
            _state.update {
                when (it) {
                    is SchedulesNotificationEditState.Data -> it.copy(subscriptionDays = newDays)
                    else -> it
                }
            }
        }
    }
}
