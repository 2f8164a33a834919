/*
 * Hands a GoFromLocation action's POI to the goFrom extension on the navigation context as its
 * from argument. The handler's coroutine scope and nav controller go along with it, and all
 * further work happens inside goFrom.
 */
package com.calberio.instantbase.actions.handlers.core

import com.calberio.core.util.goFrom
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.model.core.data.action.Action
import kotlinx.coroutines.CoroutineScope

class GoFromLocationAction : CoreActionHandler<Action.Core.GoFromLocation> {

    override fun canHandle() = Action.Core.GoFromLocation::class

    override fun perform(
        action: Action.Core.GoFromLocation,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?
    ) {
        navigation.context.goFrom(
            from = action.poi,
            scope = coroutineScope,
            navController = navigation.navController
        )
    }
}
