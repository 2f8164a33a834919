/*
 * Opens the car sharing stations map screen for a CarSharingStationMapDetailedView action. It
 * navigates to a feature fragment given by its class path, and the arguments bundle carries the
 * station id and the POI.
 */
package com.calberio.instantbase.actions.handlers.core

import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.model.core.data.action.Action
import com.`is`.android.sharedextensions.bundleOf
import kotlinx.coroutines.CoroutineScope

class CarSharingStationDetailedViewAction :
    CoreActionHandler<Action.Core.CarSharingStationMapDetailedView> {

    /**
     * The handled type is the map variant CarSharingStationMapDetailedView. The exact class check
     * in handle ignores every other action type.
     */
    override fun canHandle() = Action.Core.CarSharingStationMapDetailedView::class

    override fun perform(
        action: Action.Core.CarSharingStationMapDetailedView,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?
    ) {
        //TODO hardcoded strings
        navigation.navController.navigateToFeatureFragment(
            fragmentName = "com.calberio.maas.ui.serveractionviews.carvehicledetail.map.CarSharingStationsMapFragment",
            args = bundleOf(
                "station_id_intent" to action.placeId,
                "poi" to action.poi
            )
        )
    }
}
