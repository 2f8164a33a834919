/*
 * Defines the common contract for Maas action handlers: a generic handle entry point that accepts
 * any Maas action, checks its runtime class, and forwards it to the typed perform method that each
 * implementation provides. Callers use handle; implementations only supply canHandle and perform.
 */
package com.calberio.instantbase.actions.handlers.maas

import androidx.lifecycle.MutableLiveData
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.instantbase.actions.handlers.ActionHandler
import com.calberio.model.core.data.action.Action
import kotlinx.coroutines.CoroutineScope

interface MaasActionHandler<T: Action.Maas> : ActionHandler<Action.Maas> {

    fun perform(
        action: T,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?,
        loader: MutableLiveData<Boolean>?,
        successBlock: (suspend () -> Unit)? = null
    )

    override fun handle(
        action: Action.Maas,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?,
        loader: MutableLiveData<Boolean>?,
        successBlock: (suspend () -> Unit)?
    ) {
        // This compares exact classes, not subtypes, so an action whose class differs from the one
        // canHandle returns is dropped silently, with no error and no callback.
        if (action::class != canHandle()) {
            return
        }
        // The unchecked cast depends on the check above, which means canHandle must return the
        // class of T, because the cast itself verifies nothing at runtime.
        @Suppress("UNCHECKED_CAST")
        perform(
            action = action as T,
            coroutineScope = coroutineScope,
            navigation = navigation,
            callContext = callContext,
            loader = loader,
            successBlock = successBlock
        )
    }
}
