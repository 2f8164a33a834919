/*
 * Koin definition returning a new DeeplinkHandleAction each time it runs; it has no dependencies
 * and ignores parameters.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.instantbase.actions.handlers.core.DeeplinkHandleAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeeplinkHandleActionFactory : Function2<Scope, ParametersHolder, DeeplinkHandleAction> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = DeeplinkHandleAction()
}
