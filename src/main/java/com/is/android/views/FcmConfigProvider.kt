/*
 * Fetches the FCMConfig from the Koin scope of the given component callbacks. The lookup is
 * deferred until invoke, and every call repeats it with the stored optional qualifier and
 * parameters.
 */
package com.`is`.android.views

import android.content.ComponentCallbacks

import com.`is`.android.infrastructure.config.FCMConfig

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FcmConfigProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> FCMConfig {
    override fun invoke(): FCMConfig = callbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)
}
