/*
 * Supplies Koin with a CarSharingStationDetailedViewAction, constructing a new one per invocation;
 * neither the resolving scope nor the passed parameters affect the result.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.instantbase.actions.handlers.core.CarSharingStationDetailedViewAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CarSharingStationDetailedViewActionFactory :
    Function2<Scope, ParametersHolder, CarSharingStationDetailedViewAction> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        CarSharingStationDetailedViewAction()
}
