/*
 * Lets each ridesharing handler write a typed perform for one Action.RideSharing subtype while
 * sharing one handle entry point that filters by canHandle.
 */
package com.calberio.instantbase.actions.handlers.ridesharing

import androidx.lifecycle.MutableLiveData
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.instantbase.actions.handlers.ActionHandler
import com.calberio.model.core.data.action.Action
import kotlinx.coroutines.CoroutineScope

interface RidesharingActionHandler<T : Action.RideSharing> : ActionHandler<Action.RideSharing> {

    fun perform(action: T, coroutineScope: CoroutineScope, navigation: NavigationBundle, loader: MutableLiveData<Boolean>?)

    override fun handle(
        action: Action.RideSharing,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        deepLinkActionEvent: String?,
        loader: MutableLiveData<Boolean>?,
        firstLevelContentAction: (suspend () -> Unit)?,
    ) {
        // This is exact class equality, so an action whose runtime class is a subclass of the
        // handled type is ignored.
        if (action::class != canHandle()) {
            return
        }

        // Erasure leaves this cast unchecked, and the class check above is what makes it hold.
        @Suppress("UNCHECKED_CAST")
        return perform(action as T, coroutineScope, navigation, loader)
    }
}
