/*
 * Configures the flextime display Xiti event by setting its three chapter levels to route,
 * flextime and display, in that order.
 */
package com.calberio.route.ui

import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.trackbuilder.XitiTrackBuilder

internal object TagFlextimeXitiLambda : (XitiTrackBuilder) -> Unit {
    override fun invoke(xitiTrackBuilder: XitiTrackBuilder) {
        // The builder that apply returns is discarded; only the property writes matter.
        xitiTrackBuilder.apply {
            chapter1 = XitiChapters.ROUTE.value
            chapter2 = XitiChapters.FLEXTIME.value
            chapter3 = XitiChapters.DISPLAY.value
        }
    }
}
