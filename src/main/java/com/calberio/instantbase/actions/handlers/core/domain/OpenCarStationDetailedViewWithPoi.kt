package com.calberio.instantbase.actions.handlers.core.domain

import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.serveractionsviews.CarVehicleContext
import com.`is`.android.sharedextensions.bundleOf

/**
 * Opens the car station's vehicles around the action's place, when the action has a date; with no
 * place the station alone is shown.
 */
class OpenCarStationDetailedViewWithPoi {
    fun handle(action: Action.Core.CarStationDetailedView, navigation: NavigationBundle, callContext: String?) {
        val poi = action.poi
        val context = if (poi != null) {
            CarVehicleContext.PlacePoi(poi, action.placeId, action.brandId)
        } else {
            CarVehicleContext.Place(action.placeId, action.brandId)
        }
        navigation.navController.navigateToFeatureFragment(
            fragmentName = CAR_VEHICLE_DETAIL_FRAGMENT,
            args = bundleOf(CAR_VEHICLE_CONTEXT to context)
        )
    }
}
