/*
 * Sets the contract for type-specific action handlers: canHandle reports which Action subclass a
 * handler serves, and handle performs that action.
 */
package com.calberio.instantbase.actions.handlers

import androidx.lifecycle.MutableLiveData
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.model.core.data.action.Action
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KClass

interface ActionHandler<T : Action> {
    /**
     * The default body is empty, so a handler that does not override handle does nothing.
     */
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, InstantiationException::class)
    fun handle(
        action: T,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String? = null,
        loader: MutableLiveData<Boolean>? = null,
        successBlock: (suspend () -> Unit)? = null
    ) {
    }

    fun canHandle(): KClass<out T>
}
