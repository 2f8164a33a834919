/*
 * Holds one view state per schedule tab plus an optional error message.
 */
package com.calberio.feature.schedules.lines.ui

internal data class ModeLinePagerViewState(
    val tabs: List<ModeLineViewState>,
    val errorMessage: String? = null,
)
