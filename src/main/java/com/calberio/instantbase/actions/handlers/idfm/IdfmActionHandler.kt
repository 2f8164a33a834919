package com.calberio.instantbase.actions.handlers.idfm

import androidx.lifecycle.MutableLiveData
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.instantbase.actions.handlers.ActionHandler
import com.calberio.model.core.data.action.Action
import kotlinx.coroutines.CoroutineScope

/**
 * Handler of one Idfm action; like the other handler families, an action whose class is not
 * exactly the handled one is skipped.
 */
interface IdfmActionHandler<T : Action.Idfm> : ActionHandler<Action.Idfm> {

    fun perform(
        action: T,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?
    )

    override fun handle(
        action: Action.Idfm,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?,
        loader: MutableLiveData<Boolean>?,
        successBlock: (suspend () -> Unit)?
    ) {
        if (action::class != canHandle()) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        perform(action as T, coroutineScope, navigation, callContext)
    }
}
