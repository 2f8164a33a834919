package com.calberio.feature.interop.attendance

import android.view.ViewStub
import com.calberio.model.core.data.transport.Line
import com.ncapdevi.fragnav.NavigationFragment

/**
 * Shows how crowded a departure is, in a stub of the caller's layout. Optional: callers look it up
 * with getOrNull and show nothing without it.
 */
interface AttendanceInterop {

    /**
     * Shows the congestion reported for the line's departure at the stop point (around-me line
     * details, journey steps).
     */
    fun displayAttendance(
        fragment: NavigationFragment,
        attendanceLayout: ViewStub,
        line: Line,
        stopPointId: String,
        destinationId: String,
        direction: String?,
        stopPointName: String?,
        crowdSourcingReportType: Int,
        screen: AttendanceFromScreen,
        lineDirectionDisplay: String?,
    )
}
