/*
 * Adapts the generic ActionHandler, which accepts any Action.Core, to type-specific handlers.
 * handle filters by exact class and then forwards to perform with the narrowed type. The progress
 * and observer arguments are dropped at this step.
 */
package com.calberio.instantbase.actions.handlers.core

import androidx.lifecycle.MutableLiveData
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.instantbase.actions.handlers.ActionHandler
import com.calberio.model.core.data.action.Action
import kotlinx.coroutines.CoroutineScope

interface CoreActionHandler<C : Action.Core> : ActionHandler<Action.Core> {

    override fun handle(
        action: Action.Core,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?,
        progress: MutableLiveData<Boolean>?,
        observer: (suspend () -> Unit)?
    ) {
        // This is exact KClass equality, so a subclass of the handled type is rejected too. A
        // mismatch returns silently.
        if (action::class != canHandle()) {
            return
        }

        // This unchecked cast holds because the class check above guarantees the action is a C.
        @Suppress("UNCHECKED_CAST")
        this as CoreActionHandler<Action.Core>

        perform(action, coroutineScope, navigation, callContext)
    }

    fun perform(
        action: C,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?
    )
}
