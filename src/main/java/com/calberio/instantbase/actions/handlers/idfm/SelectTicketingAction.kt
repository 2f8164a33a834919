/*
 * Navigates to the ticket-buying fragment by its class name, with no arguments taken from the
 * action.
 */
package com.calberio.instantbase.actions.handlers.idfm

import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.model.core.data.action.Action
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the ticket shop.
 */
class SelectTicketingAction : IdfmActionHandler<Action.Idfm.SelectTicketing> {

    /**
     * The handler matches only this exact action class.
     */
    override fun canHandle() = Action.Idfm.SelectTicketing::class

    override fun perform(
        action: Action.Idfm.SelectTicketing,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?
    ) {
        // The fragment is named by a string, so moving or renaming it breaks this only at run
        // time.
        navigation.navController.navigateToFeatureFragment(
            fragmentName = "com.calberio.android.eticketing.ui.buys.BuyTicketsFragment"
        )
    }
}
