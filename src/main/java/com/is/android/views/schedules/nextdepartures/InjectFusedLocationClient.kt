/*
 * Resolves a FusedLocationClient from the Koin scope of the given component each time it is
 * invoked, passing the optional qualifier and parameters through.
 */
package com.`is`.android.views.schedules.nextdepartures

import android.content.ComponentCallbacks

import com.calberio.core.util.location.FusedLocationClient

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectFusedLocationClient(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier? = null,
    private val parameters: (() -> ParametersHolder)? = null
) : () -> FusedLocationClient {
    /**
     * With both defaults null, the lookup is unqualified and passes no parameters.
     */
    override fun invoke(): FusedLocationClient =
            callbacks.getKoinScope().get(clazz = FusedLocationClient::class, qualifier = qualifier, parameters = parameters)
}
