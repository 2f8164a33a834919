/*
 * Calls page() and sets the first chapter to the info chapter, configuring the Xiti banner-click
 * event.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.trackbuilder.XitiTrackBuilder

internal val bannerInfoXitiBlock: XitiTrackBuilder.() -> Unit = {
    page()
    chapter1 = XitiChapters.INFO.value
}
