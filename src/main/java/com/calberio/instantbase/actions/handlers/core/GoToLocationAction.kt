/*
 * Hands a GoToLocation action's POI to the activity's goTo extension as its destination. When a
 * last known device position exists, it becomes the from argument. The same location client is
 * passed to goTo as well.
 */
package com.calberio.instantbase.actions.handlers.core

import com.calberio.core.R
import com.calberio.core.util.goTo
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.place.Poi
import kotlinx.coroutines.CoroutineScope

class GoToLocationAction(private val locationClient: FusedLocationClient) :
    CoreActionHandler<Action.Core.GoToLocation> {

    override fun canHandle() = Action.Core.GoToLocation::class

    override fun perform(
        action: Action.Core.GoToLocation,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?
    ) {
        val activity = navigation.activity
        // getLastPosition may return null. In that case from stays null and goTo receives no
        // origin point.
        val location = locationClient.getLastPosition()
        val from = location?.let {
            // A non-null position is wrapped as a Poi with the localized mypos label and the fixed
            // id "MY_POSITION".
            Poi(
                name = navigation.context.getString(R.string.mypos),
                latLng = it,
                id = "MY_POSITION"
            )
        }

        activity.goTo(
            from = from,
            to = action.poi,
            navController = navigation.navController,
            scope = coroutineScope,
            client = locationClient
        )
    }
}
