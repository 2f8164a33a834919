/*
 * Koin definition returning a new SelectSchedulesAction on each invocation, with no dependencies
 * resolved from the scope.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.instantbase.actions.handlers.core.SelectSchedulesAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SelectSchedulesActionFactory : Function2<Scope, ParametersHolder, SelectSchedulesAction> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SelectSchedulesAction()
}
