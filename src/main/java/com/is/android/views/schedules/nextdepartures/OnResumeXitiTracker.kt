/*
 * Configures a Xiti track builder as a page view in the schedules chapter, with the fragment
 * line's mode and main line as chapters two and three.
 */
package com.`is`.android.views.schedules.nextdepartures

import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents
import com.calberio.sdktagmanager.trackbuilder.XitiTrackBuilder

class OnResumeXitiTracker(private val fragment: NextDeparturesFragment) :
    (XitiTrackBuilder) -> Unit {
    override fun invoke(it: XitiTrackBuilder) {
        it.type = XitiEvents.TYPE_PAGE.value
        it.chapter1 = XitiChapters.SCHEDULES.value
        // If the fragment has no line, null is handed to both getMode and getMainLine.
        it.chapter2 = fragment.sdkTagManager.getMode(fragment.line?.mode)
        it.chapter3 = fragment.sdkTagManager.getMainLine(fragment.line?.id)
    }
}
