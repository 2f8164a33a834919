/*
 * Returns the given view state unchanged, whatever isRealtime holds.
 */
package com.calberio.feature.schedules.stoppoint.ui

private suspend fun nextDepartureState(
    state: StopViewState,
    isRealtime: Boolean,
): StopViewState {
    return state
}
