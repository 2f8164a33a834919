/*
 * Tracks the around-me cross event on Mixpanel through the overload that takes no configuration
 * block.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

internal val aroundMeCrossTrackDefault: TrackBuilder.() -> Unit = { mixpanel(Events.AROUND_ME_CROSS.value) }
