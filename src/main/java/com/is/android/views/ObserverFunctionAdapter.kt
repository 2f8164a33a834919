/*
 * Adapts a Kotlin function into a lifecycle Observer that forwards each changed value to it.
 * Equality and hash code come from the wrapped function, so two adapters built around the same
 * function compare equal.
 */
package com.`is`.android.views

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter<T>(private val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Any object that is both an Observer and a FunctionAdapter can be equal to this one, not only
     * this class, provided its function delegate equals this one's.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter)
            getFunctionDelegate() == other.getFunctionDelegate()
        else
            false


    override fun hashCode(): Int =
        getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
