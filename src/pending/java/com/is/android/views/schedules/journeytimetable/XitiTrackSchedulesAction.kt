/*
 * Fills a Xiti track builder for a schedules event: it is marked as not ticketing, gets the event
 * type and first chapter SCHEDULES, and takes chapters two and three from the fragment's current
 * line.
 */
package com.`is`.android.views.schedules.journeytimetable

import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents
import com.calberio.sdktagmanager.trackbuilder.XitiTrackBuilder

internal class XitiTrackSchedulesAction(
    private val fragment: JourneyTimetableTabFragment,
) : (XitiTrackBuilder) -> Unit {

    override fun invoke(xiti: XitiTrackBuilder) {
        with(xiti) {
            isTicketing = false
            type = XitiEvents.TYPE_EVENT.value
            chapter1 = XitiChapters.SCHEDULES.value

            // The line may be null, in which case a null mode and a null id are passed to the tag
            // manager unchanged.
            fragment.apply {
                chapter2 = sdkTagManager.getMode(line?.mode)
                chapter3 = sdkTagManager.getMainLine(line?.id)
            }
        }
    }
}
