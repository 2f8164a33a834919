/*
 * Passes the navigation bundle, the scope and the success block to NavigateToBookings, which does
 * the work.
 */
package com.calberio.instantbase.actions.handlers.maas

import androidx.lifecycle.MutableLiveData
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.model.core.data.action.Action
import kotlinx.coroutines.CoroutineScope
import com.calberio.instantbase.actions.handlers.maas.domain.NavigateToBookings

/**
 * Opens the user's bookings.
 */
class DisplayBookingsAction(
    private val navigateToBookings: NavigateToBookings
) : MaasActionHandler<Action.Maas.DisplayBookings> {

    /**
     * The handler matches only this exact action class.
     */
    override fun canHandle() = Action.Maas.DisplayBookings::class

    override fun perform(
        action: Action.Maas.DisplayBookings,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?,
        loader: MutableLiveData<Boolean>?,
        successBlock: (suspend () -> Unit)?
    ) {
        // The loader is not used here; the success block goes to NavigateToBookings, which decides
        // when to run it.
        navigateToBookings(navigation, coroutineScope, successBlock)
    }
}
