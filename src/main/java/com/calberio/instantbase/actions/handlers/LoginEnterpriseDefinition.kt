/*
 * Supplies Koin with a definition that builds a new LoginEnterpriseAction with no arguments and
 * ignores any passed parameters.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.instantbase.actions.handlers.idfm.LoginEnterpriseAction

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val LoginEnterpriseDefinition: Scope.(ParametersHolder) -> LoginEnterpriseAction = {
    LoginEnterpriseAction()
}
