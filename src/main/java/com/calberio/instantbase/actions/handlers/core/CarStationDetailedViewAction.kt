/*
 * Routes a CarStationDetailedView action to one of two injected openers, depending on whether the
 * action carries a date. Without a date, the default opener gets the action and navigation. With a
 * date, the withPoi opener also receives the call context.
 */
package com.calberio.instantbase.actions.handlers.core

import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.instantbase.actions.handlers.core.domain.OpenCarStationDetailedView
import com.calberio.instantbase.actions.handlers.core.domain.OpenCarStationDetailedViewWithPoi
import com.calberio.model.core.data.action.Action
import kotlinx.coroutines.CoroutineScope

class CarStationDetailedViewAction(
    private val withPoi: OpenCarStationDetailedViewWithPoi,
    private val default: OpenCarStationDetailedView
) : CoreActionHandler<Action.Core.CarStationDetailedView> {

    override fun canHandle() = Action.Core.CarStationDetailedView::class

    override fun perform(
        action: Action.Core.CarStationDetailedView,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?
    ) {
        // A null date selects default. Any non-null date, whatever its value, selects withPoi, so
        // the date's content plays no part in the choice here.
        when (action.date) {
            null -> default.handle(action, navigation)
            else -> {
                withPoi.handle(
                    action,
                    navigation,
                    callContext
                )
            }
        }
    }
}
