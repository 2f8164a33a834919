/*
 * Turns a Koin lookup of SharedPreferences into a zero-argument function, resolving the instance
 * from the scope at each invoke call.
 */
package com.`is`.android.domain.alerting

import android.content.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class SharedPreferencesInjectLambda(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<SharedPreferences> {

    override fun invoke(): SharedPreferences {
        // Qualifier and parameters pass through as given, null included.
        return scope.get(SharedPreferences::class, qualifier, parameters)
    }
}
