/*
 * Looks up an SDKTagManager from the component's Koin scope on every invocation, forwarding the
 * optional qualifier and parameters.
 */
package com.`is`.android.views.schedules.nextdepartures

import android.content.ComponentCallbacks

import com.calberio.sdktagmanager.SDKTagManager

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectSdkTagManager(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier? = null,
    private val parameters: (() -> ParametersHolder)? = null
) : () -> SDKTagManager {
    /**
     * Null qualifier and parameters by default mean a plain lookup by class alone.
     */
    override fun invoke(): SDKTagManager =
        callbacks.getKoinScope().get(clazz = SDKTagManager::class, qualifier = qualifier, parameters = parameters)
}
