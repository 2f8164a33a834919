/*
 * Obtains a RocketView from the Koin scope of the given component callbacks. Resolution is
 * deferred until invoke, and each call repeats the lookup with the stored optional qualifier and
 * parameters.
 */
package com.`is`.android.views

import android.content.ComponentCallbacks

import com.calberio.instantbase.rocket.RocketView

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RocketViewProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> RocketView {
    override fun invoke(): RocketView = callbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)
}
