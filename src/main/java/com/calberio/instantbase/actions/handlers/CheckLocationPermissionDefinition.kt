/*
 * Gives Koin a definition that builds a CheckLocationPermission around the FusedLocationClient
 * held in the requesting scope.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.core.util.location.FusedLocationClient
import com.calberio.instantbase.actions.handlers.maas.domain.CheckLocationPermission

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CheckLocationPermissionDefinition : (Scope, ParametersHolder) -> CheckLocationPermission {
    override operator fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ) = CheckLocationPermission(scope.get<FusedLocationClient>())
}
