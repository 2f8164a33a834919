/*
 * Defines a track block that records the RI_VIA event through mixpanel.
 */
package com.calberio.route.ui

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

private val RiViaTrackBlock: TrackBuilder.() -> Unit = {
    mixpanel(Events.RI_VIA.value)
}
