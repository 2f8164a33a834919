/*
 * Adds no Mixpanel properties to the menu event, since invoking it does nothing.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.trackbuilder.MixpanelTrackBuilder

internal object MenuMixpanel : (MixpanelTrackBuilder) -> Unit {

    override fun invoke(mixpanel: MixpanelTrackBuilder) = Unit

}
