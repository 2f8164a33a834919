/*
 * Wraps a Kotlin lambda as a LiveData Observer and hands each nullable value straight to that
 * lambda.
 */
package com.`is`.android.views.schedules.journeytimetable

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter<T>(
    private val func: (event: T?) -> Unit
) : Observer<T?>, FunctionAdapter {

    override fun onChanged(event: T?) = func(event)

    override fun getFunctionDelegate(): Function<*> = func

    /**
     * Equality and hashCode depend only on the wrapped lambda, so two adapters built around one
     * lambda compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
