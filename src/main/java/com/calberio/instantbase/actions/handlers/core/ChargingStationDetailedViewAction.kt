/*
 * Opens the charging station detail screen for a ChargingStationDetailedView action by navigating
 * to a feature fragment named by its class path.
 */
package com.calberio.instantbase.actions.handlers.core

import com.calberio.core.util.Feature
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.model.core.data.action.Action
import kotlinx.coroutines.CoroutineScope

class ChargingStationDetailedViewAction : CoreActionHandler<Action.Core.ChargingStationDetailedView> {

    override fun canHandle() = Action.Core.ChargingStationDetailedView::class

    override fun perform(
        action: Action.Core.ChargingStationDetailedView,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?
    ) {
        // The arguments bundle is not built by hand here. Its keys and layout are whatever
        // Feature.InstantBase.ChargingStationDetail.arguments builds from the placeId.
        navigation.navController.navigateToFeatureFragment(
            fragmentName = "com.is.android.views.serveractionviews.chargingstationdetail.ChargingStationDetailFragment",
            args = Feature.InstantBase.ChargingStationDetail.arguments(action.placeId)
        )
    }
}
