/*
 * Defines a track block that records the RI_FROM event through mixpanel.
 */
package com.calberio.route.ui

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

private val RiFromTrackBlock: TrackBuilder.() -> Unit = {
    mixpanel(Events.RI_FROM.value)
}
