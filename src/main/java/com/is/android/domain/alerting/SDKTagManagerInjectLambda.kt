/*
 * Defers fetching SDKTagManager from a Koin scope until invoke is called, so holders of this
 * function need no instance up front.
 */
package com.`is`.android.domain.alerting

import com.calberio.sdktagmanager.SDKTagManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class SDKTagManagerInjectLambda(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<SDKTagManager> {

    override fun invoke(): SDKTagManager {
        // Koin's get throws when the scope has no matching definition.
        return scope.get(SDKTagManager::class, qualifier, parameters)
    }
}
