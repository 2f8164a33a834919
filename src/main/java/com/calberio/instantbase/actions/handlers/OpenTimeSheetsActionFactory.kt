/*
 * Koin definition for OpenTimeSheetsAction that wires in a location client and a next-departures
 * navigation helper, both taken from the resolving scope.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.core.util.location.FusedLocationClient
import com.calberio.feature.interop.instantbase.INextDeparturesNavigationHelper
import com.calberio.instantbase.actions.handlers.core.OpenTimeSheetsAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OpenTimeSheetsActionFactory : Function2<Scope, ParametersHolder, OpenTimeSheetsAction> {
    /**
     * Each call resolves both dependencies again from the scope, so whether instances are shared
     * depends on how those types are registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        OpenTimeSheetsAction(
            scope.get<FusedLocationClient>(),
            scope.get<INextDeparturesNavigationHelper>(),
        )
}
