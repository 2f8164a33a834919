/*
 * Marks the go-now Xiti hit as TYPE_PAGE with chapters ROUTE then FORM, matching the name
 * OnGoNowItemClickTrack builds.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents
import com.calberio.sdktagmanager.trackbuilder.XitiTrackBuilder

internal object OnGoNowItemClickXiti : Function1<XitiTrackBuilder, Unit> {
    override fun invoke(xiti: XitiTrackBuilder) {
        xiti.type = XitiEvents.TYPE_PAGE.value
        xiti.chapter1 = XitiChapters.ROUTE.value
        xiti.chapter2 = XitiChapters.FORM.value
    }
}
