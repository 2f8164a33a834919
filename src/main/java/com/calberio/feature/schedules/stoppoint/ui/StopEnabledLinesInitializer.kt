package com.calberio.feature.schedules.stoppoint.ui

import com.calberio.log.Timber
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update

/**
 * Initializes the enabled lines based on the selected line ids and the stop's lines.
 * - If [lineIds] is provided by the caller, only those lines are enabled.
 * - Otherwise the disabled lines are left untouched.
 */
internal fun StopViewModel.initializeEnabledLines(
    stopRealTime: StopWithNextDepartures?,
    didSetInitialEnabledLines: Ref.BooleanRef,
) {
    Timber.i("selected line ids: $lineIds")
    // With no selected ids there is nothing to narrow, so the initial setup is marked done and the
    // disabled set is never written here.
    if (lineIds.isEmpty()) {
        didSetInitialEnabledLines.element = true
    }
    val linesEnabled = stopRealTime?.lines
    // Runs at most once, and only once lines have arrived, so later toggles by the user are not
    // overwritten.
    if (!didSetInitialEnabledLines.element && linesEnabled != null) {
        // Example: lines {A, B, C} with selected {B} disables {A, C}.
        val idsToDisable = linesEnabled.filter { line -> !lineIds.contains(line.id) }.map { it.id }.toSet()
        _disabledLines.update { idsToDisable }
        didSetInitialEnabledLines.element = true
    }
}
