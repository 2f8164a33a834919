/*
 * Bridges the generic action dispatch to typed MaasPro handlers. handle receives any MaasPro
 * action, keeps it only when its runtime class equals the one canHandle names, and then calls the
 * typed perform.
 */
package com.calberio.instantbase.actions.handlers.maaspro

import androidx.lifecycle.MutableLiveData
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.instantbase.actions.handlers.ActionHandler
import com.calberio.model.core.data.action.Action
import kotlinx.coroutines.CoroutineScope

/**
 * Handler of one MaasPro action; an action whose class is not exactly the handled one is skipped.
 */
interface MaasProActionHandler<T : Action.MaasPro> : ActionHandler<Action.MaasPro> {

    fun perform(
        action: T,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        loader: MutableLiveData<Boolean>?
    )

    override fun handle(
        action: Action.MaasPro,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?,
        loader: MutableLiveData<Boolean>?,
        successBlock: (suspend () -> Unit)?
    ) {
        // The test is class equality, not instanceof, so an action of a subclass of the handled
        // type is ignored as well.
        if (action::class != canHandle()) {
            return
        }
        // The cast cannot fail here because the equality above proves the runtime class;
        // callContext and successBlock go no further than this method.
        @Suppress("UNCHECKED_CAST")
        perform(action as T, coroutineScope, navigation, loader)
    }
}
