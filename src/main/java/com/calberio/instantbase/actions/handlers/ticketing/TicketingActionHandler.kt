package com.calberio.instantbase.actions.handlers.ticketing

import androidx.lifecycle.MutableLiveData
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.instantbase.actions.handlers.ActionHandler
import com.calberio.model.core.data.action.Action
import kotlinx.coroutines.CoroutineScope

/**
 * Ticketing action handler: only handles actions whose class matches [canHandle].
 */
internal interface TicketingActionHandler<T : Action.Ticketing> : ActionHandler<Action.Ticketing> {
    /**
     * Every ticketing action reaches each handler, so each one filters by its own class before
     * delegating.
     */
    override fun handle(
        action: Action.Ticketing,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        argument: String?,
        loading: MutableLiveData<Boolean>?,
        onFinished: (suspend () -> Unit)?
    ) {
        // Class equality, not an is-check: subclass instances of the handled type are rejected.
        if (action::class != canHandle()) {
            // Non-matching actions return without touching loading or calling onFinished.
            return
        }

        // Loading state and completion callback fall back to their defaults
        super.handle(action, coroutineScope, navigation, argument, loading, onFinished)
    }
}
