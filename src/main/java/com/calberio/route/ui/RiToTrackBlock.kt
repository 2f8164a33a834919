/*
 * Defines a track block that records the RI_TO event through mixpanel.
 */
package com.calberio.route.ui

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

private val RiToTrackBlock: TrackBuilder.() -> Unit = {
    mixpanel(Events.RI_TO.value)
}
