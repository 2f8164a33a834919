/*
 * Opens the bike station detail screen for a BikeStationDetailedView action. It navigates to a
 * feature fragment given by its full class path and puts the action's placeId in the arguments
 * under "intent-proximity-item-id".
 */
package com.calberio.instantbase.actions.handlers.core

import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.model.core.data.action.Action
import com.`is`.android.sharedextensions.bundleOf
import kotlinx.coroutines.CoroutineScope

class BikeStationDetailedViewAction : CoreActionHandler<Action.Core.BikeStationDetailedView> {

    /**
     * CoreActionHandler.handle compares the action's exact runtime class with this value, so only
     * this subtype ever reaches perform.
     */
    override fun canHandle() = Action.Core.BikeStationDetailedView::class

    override fun perform(
        action: Action.Core.BikeStationDetailedView,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?
    ) {
        //TODO hardcoded strings
        navigation.navController.navigateToFeatureFragment(
            fragmentName = "com.is.android.views.serveractionviews.bikestationdetail.BikeStationDetailFragment",
            args = bundleOf("intent-proximity-item-id" to action.placeId)
        )
    }
}
