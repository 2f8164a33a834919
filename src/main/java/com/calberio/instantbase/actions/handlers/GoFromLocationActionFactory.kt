/*
 * Builds a GoFromLocationAction for Koin on each call, with no injected dependencies and no use of
 * the parameters holder.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.instantbase.actions.handlers.core.GoFromLocationAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GoFromLocationActionFactory : Function2<Scope, ParametersHolder, GoFromLocationAction> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GoFromLocationAction()
}
