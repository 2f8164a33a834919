/*
 * Opens the kick scooter station detail screen for a KickScooterStationDetailedView action. It
 * navigates to a feature fragment by class path with the placeId under "intent-proximity-item-id",
 * the same key the bike station handler uses.
 */
package com.calberio.instantbase.actions.handlers.core

import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.model.core.data.action.Action
import com.`is`.android.sharedextensions.bundleOf
import kotlinx.coroutines.CoroutineScope

class KickScooterStationDetailedViewAction :
    CoreActionHandler<Action.Core.KickScooterStationDetailedView> {

    /**
     * Only this exact class passes the check in CoreActionHandler.handle.
     */
    override fun canHandle() = Action.Core.KickScooterStationDetailedView::class

    override fun perform(
        action: Action.Core.KickScooterStationDetailedView,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?
    ) {
        //TODO hardcoded strings
        navigation.navController.navigateToFeatureFragment(
            fragmentName = "com.is.android.views.serveractionviews.kickscooterstationdetail.KickScooterStationDetailFragment",
            args = bundleOf("intent-proximity-item-id" to action.placeId)
        )
    }
}
