/*
 * Holds whether the bottom sheet is expanded; a default instance starts collapsed.
 */
package com.calberio.feature.schedules.line.ui

data class BottomSheetState(
    val isExpanded : Boolean = false,
)
