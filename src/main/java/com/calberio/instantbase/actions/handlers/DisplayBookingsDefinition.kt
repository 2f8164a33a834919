/*
 * Gives Koin a definition that builds a DisplayBookingsAction wired to the NavigateToBookings from
 * the requesting scope.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.instantbase.actions.handlers.maas.DisplayBookingsAction
import com.calberio.instantbase.actions.handlers.maas.domain.NavigateToBookings

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DisplayBookingsDefinition : (Scope, ParametersHolder) -> DisplayBookingsAction {
    override operator fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ) = DisplayBookingsAction(scope.get<NavigateToBookings>())
}
