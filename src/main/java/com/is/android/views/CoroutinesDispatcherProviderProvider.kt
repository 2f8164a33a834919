/*
 * Wraps a Koin lookup of CoroutinesDispatcherProvider as a function with no arguments. Each invoke
 * asks the scope of the given component callbacks again, passing the optional qualifier and
 * parameters through unchanged, so nothing is resolved at construction time.
 */
package com.`is`.android.views

import android.content.ComponentCallbacks

import com.calberio.sdk.result.CoroutinesDispatcherProvider

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CoroutinesDispatcherProviderProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> CoroutinesDispatcherProvider {
    override fun invoke(): CoroutinesDispatcherProvider = callbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)
}
