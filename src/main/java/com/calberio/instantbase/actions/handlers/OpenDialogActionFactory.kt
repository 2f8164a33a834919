/*
 * Koin definition that creates a new OpenDialogAction on each call and takes nothing from the
 * scope or the parameters.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.instantbase.actions.handlers.core.OpenDialogAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OpenDialogActionFactory : Function2<Scope, ParametersHolder, OpenDialogAction> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = OpenDialogAction()
}
