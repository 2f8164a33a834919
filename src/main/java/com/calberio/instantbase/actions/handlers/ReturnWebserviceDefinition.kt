/*
 * Gives Koin a definition that builds a ReturnWebserviceAction from four services resolved in the
 * requesting scope.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.core.feature.maas.MaasRepository
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.instantbase.actions.ActionErrorHandlerRepository
import com.calberio.instantbase.actions.handlers.maas.ReturnWebserviceAction
import com.calberio.instantbase.actions.handlers.maas.domain.NavigateToBookings

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReturnWebserviceDefinition : (Scope, ParametersHolder) -> ReturnWebserviceAction {
    /**
     * The arguments are positional, so their order must match the constructor's order: location
     * client, repository, error handler repository, then bookings navigation. Each lookup throws
     * if the scope lacks that type, and then no action is created.
     */
    override operator fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ) = ReturnWebserviceAction(
        scope.get<FusedLocationClient>(),
        scope.get<MaasRepository>(),
        scope.get<ActionErrorHandlerRepository>(),
        scope.get<NavigateToBookings>()
    )
}
