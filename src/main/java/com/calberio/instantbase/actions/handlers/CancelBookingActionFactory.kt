/*
 * Builds a CancelBookingAction by resolving its four dependencies from a Koin scope. Its function
 * type lets the object serve as a Koin definition lambda, and the passed parameters are never
 * read.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.core.feature.maas.MaasRepository
import com.calberio.core.util.dialog.PaulAlerts
import com.calberio.instantbase.actions.ActionErrorHandlerRepository
import com.calberio.instantbase.actions.handlers.maas.CancelBookingAction
import com.calberio.model.core.data.network.AppNetworkManager

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CancelBookingActionFactory : (Scope, ParametersHolder) -> CancelBookingAction {
    override fun invoke(scope: Scope, params: ParametersHolder): CancelBookingAction {

        // Each get looks up its dependency by type in the given scope, so all four must be
        // declared there before the action can be built.
        val actionErrorHandlerRepository = scope.get<ActionErrorHandlerRepository>()
        val maasRepository = scope.get<MaasRepository>()
        val appNetworkManager = scope.get<AppNetworkManager>()
        val paulAlerts = scope.get<PaulAlerts>()

        // The constructor takes the alerts third and the network manager last, which differs from
        // the order they are resolved in.
        return CancelBookingAction(actionErrorHandlerRepository,maasRepository,paulAlerts,appNetworkManager)
    }
}
