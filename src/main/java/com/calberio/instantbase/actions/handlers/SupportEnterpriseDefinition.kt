/*
 * Supplies Koin with a definition that builds a new SupportEnterpriseAction with no arguments and
 * ignores any passed parameters.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.instantbase.actions.handlers.idfm.SupportEnterpriseAction

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SupportEnterpriseDefinition: Scope.(ParametersHolder) -> SupportEnterpriseAction = {
    SupportEnterpriseAction()
}
