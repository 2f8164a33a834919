/*
 * Builds an OpenMapNavigationAction for Koin on each invocation; the scope and parameters are
 * there only to match the definition signature.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.instantbase.actions.handlers.core.OpenMapNavigationAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OpenMapNavigationActionFactory : Function2<Scope, ParametersHolder, OpenMapNavigationAction> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = OpenMapNavigationAction()
}
