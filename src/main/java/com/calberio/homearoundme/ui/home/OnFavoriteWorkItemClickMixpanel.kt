/*
 * Leaves the Mixpanel builder untouched, so the favorite work item click event carries no extras.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.trackbuilder.MixpanelTrackBuilder

internal object OnFavoriteWorkItemClickMixpanel : Function1<MixpanelTrackBuilder, Unit> {
    override fun invoke(mixpanel: MixpanelTrackBuilder) = Unit
}
