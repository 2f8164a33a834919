/*
 * Adds no Mixpanel properties to the history event, since invoking it does nothing.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.trackbuilder.MixpanelTrackBuilder

internal object HistoryMixpanel : (MixpanelTrackBuilder) -> Unit {

    override fun invoke(mixpanel: MixpanelTrackBuilder) = Unit

}
