/*
 * Resolves the SDKTagManager from the Koin scope of the given component, using the stored
 * qualifier and parameters. Each call performs a fresh lookup, so the Koin definition decides
 * whether the same instance comes back.
 */
package com.`is`.android.views.schedules.journeytimetable

import android.content.ComponentCallbacks
import com.calberio.sdktagmanager.SDKTagManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SdkTagManagerLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> SDKTagManager {

    override fun invoke(): SDKTagManager {
        return callbacks.getKoinScope().get<SDKTagManager>(qualifier = qualifier, parameters = parameters)
    }
}
