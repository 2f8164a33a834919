/*
 * Retrieves SharedPreferences from the Koin scope of the given component callbacks. Resolution
 * waits until invoke, and every call repeats the lookup with the stored optional qualifier and
 * parameters.
 */
package com.`is`.android.views

import android.content.ComponentCallbacks
import android.content.SharedPreferences

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SharedPreferencesProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences = callbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)
}
