/*
 * Opens the car vehicle list for a station, using a Place context made of the action's place id
 * and brand id. The constants declared here are shared with OpenCarStationDetailedViewWithPoi.
 */
package com.calberio.instantbase.actions.handlers.core.domain

import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.serveractionsviews.CarVehicleContext
import com.`is`.android.sharedextensions.bundleOf

/**
 * Opens the car station's vehicles for the station alone, when the action has no date.
 */
class OpenCarStationDetailedView {
    /**
     * Any POI carried by the action is ignored here; only the place id and brand id go into the
     * context.
     */
    fun handle(action: Action.Core.CarStationDetailedView, navigation: NavigationBundle) {
        navigation.navController.navigateToFeatureFragment(
            fragmentName = CAR_VEHICLE_DETAIL_FRAGMENT,
            args = bundleOf(CAR_VEHICLE_CONTEXT to CarVehicleContext.Place(action.placeId, action.brandId))
        )
    }
}

/**
 * The fragment is opened by this class name, so both car station handlers reach the same screen.
 */
internal const val CAR_VEHICLE_DETAIL_FRAGMENT = "com.is.android.views.serveractionviews.carvehicledetail.list.CarVehicleDetailFragment"
/**
 * The argument key under which the fragment reads its CarVehicleContext.
 */
internal const val CAR_VEHICLE_CONTEXT = "car_vehicle_context"
