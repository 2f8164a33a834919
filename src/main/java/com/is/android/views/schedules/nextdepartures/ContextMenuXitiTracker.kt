/*
 * Fills a Xiti track builder as an event in the schedules chapter, using the fragment's current
 * line for the deeper chapters.
 */
package com.`is`.android.views.schedules.nextdepartures

import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents
import com.calberio.sdktagmanager.trackbuilder.XitiTrackBuilder

class ContextMenuXitiTracker(private val fragment: NextDeparturesFragment) :
    (XitiTrackBuilder) -> Unit {

    override fun invoke(it: XitiTrackBuilder) {
        it.type = XitiEvents.TYPE_EVENT.value
        it.chapter1 = XitiChapters.SCHEDULES.value
        // Mode feeds chapter two and the line id feeds chapter three; when line is null, null is
        // passed to both lookups.
        it.chapter2 = fragment.sdkTagManager.getMode(fragment.line?.mode)
        it.chapter3 = fragment.sdkTagManager.getMainLine(fragment.line?.id)
    }
}
