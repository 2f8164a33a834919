/*
 * Resolves an ApiAvailability from the Koin scope of the given component callbacks. The lookup
 * happens only when the function is invoked, and each call repeats it with the stored qualifier
 * and parameters.
 */
package com.`is`.android.views

import android.content.ComponentCallbacks

import com.calberio.commonservices.ApiAvailability

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ApiAvailabilityProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ApiAvailability {
    override fun invoke(): ApiAvailability = callbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)
}
