/*
 * Opens the next-departures screen for the action's stop area. The call runs in a coroutine
 * launched in the given scope, so the last known position can be fetched first. The stop area's
 * coordinates serve both as the screen's location and as the walk's end.
 */
package com.calberio.instantbase.actions.handlers.core

import com.calberio.core.util.location.FusedLocationClient
import com.calberio.feature.interop.instantbase.INextDeparturesNavigationHelper
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.model.core.data.action.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Opens the next departures of the stop area, with the walk from the user's last known position
 * when there is one.
 */
class OpenTimeSheetsAction(
    private val locationClient: FusedLocationClient,
    private val nextDeparturesNavigationHelper: INextDeparturesNavigationHelper,
) : CoreActionHandler<Action.Core.OpenTimeSheets> {
    /**
     * The handler matches only this exact action class.
     */
    override fun canHandle() = Action.Core.OpenTimeSheets::class

    override fun perform(
        action: Action.Core.OpenTimeSheets,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?
    ) {
        // Launched in the caller's scope, so cancelling that scope also cancels the navigation.
        coroutineScope.launch {
            val stopArea = action.stopArea
            // No line is passed, only the stop area. The last known position becomes walkFrom, and
            // the stop area's own coordinates become walkTo.
            nextDeparturesNavigationHelper.launchFragment(
                activity = navigation.activity,
                navController = navigation.navController,
                line = null,
                stopAreaId = stopArea.id,
                stopAreaName = stopArea.name,
                stopAreaLat = stopArea.latLng.latitude,
                stopAreaLon = stopArea.latLng.longitude,
                walkFrom = locationClient.getLastKnownPosition(),
                walkTo = stopArea.latLng
            )
        }
    }
}
