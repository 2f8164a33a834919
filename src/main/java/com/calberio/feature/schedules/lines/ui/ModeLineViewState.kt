/*
 * Holds one tab's loading flag and the lines filtered for that tab's layout settings.
 */
package com.calberio.feature.schedules.lines.ui

import com.calberio.feature.schedules.common.data.Line
import com.calberio.model.core.data.layouts.LayoutItems

internal data class ModeLineViewState(
    val loading: Boolean,
    val items: List<Line>,
    val tab: LayoutItems.SchedulesTab
)
