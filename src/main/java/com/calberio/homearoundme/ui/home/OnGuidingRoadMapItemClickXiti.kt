/*
 * Sets only chapter1, to WIDGET, for the guiding road map Xiti hit; type and chapter2 stay as the
 * builder had them.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.events.XitiEvents
import com.calberio.sdktagmanager.trackbuilder.XitiTrackBuilder

internal object OnGuidingRoadMapItemClickXiti : Function1<XitiTrackBuilder, Unit> {
    override fun invoke(xiti: XitiTrackBuilder) {
        xiti.chapter1 = XitiEvents.WIDGET.value
    }
}
