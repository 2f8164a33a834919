/*
 * Fills in an analytics page event for the schedules timetable: it is not ticketing, it uses the
 * page type and the schedules chapter, and chapters two and three come from the fragment's line
 * mode and line id through the tag manager. The fragment is read on each invoke.
 */
package com.`is`.android.views.schedules.journeytimetable

import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents
import com.calberio.sdktagmanager.trackbuilder.XitiTrackBuilder

internal class TimesheetXitiTracker(
    private val fragment: JourneyTimetableTimesheetFragment
) : Function1<XitiTrackBuilder, Unit> {
    override fun invoke(builder: XitiTrackBuilder) {
        builder.isTicketing = false
        builder.type = XitiEvents.TYPE_PAGE.value
        builder.chapter1 = XitiChapters.SCHEDULES.value
        builder.chapter2 = fragment.sharedScheduleViewModel.sdkTagManager
            .getMode(fragment.lineMode)
        builder.chapter3 = fragment.sharedScheduleViewModel.sdkTagManager
            .getMainLine(fragment.lineId)
    }
}
