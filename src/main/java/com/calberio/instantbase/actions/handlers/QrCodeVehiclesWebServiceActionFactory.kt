/*
 * Builds a QrCodeVehiclesWebServiceAction from a Koin scope, pulling in the repository, the
 * error-handler repository and the card and price-range domain objects it needs.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.core.feature.maas.MaasRepository
import com.calberio.instantbase.actions.ActionErrorHandlerRepository
import com.calberio.instantbase.actions.handlers.maas.QrCodeVehiclesWebServiceAction
import com.calberio.instantbase.actions.handlers.maas.domain.AddCreditCard
import com.calberio.instantbase.actions.handlers.maas.domain.ShowPriceRange

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object QrCodeVehiclesWebServiceActionFactory : Function2<Scope, ParametersHolder, QrCodeVehiclesWebServiceAction> {
    /**
     * Arguments are resolved left to right by type on every call, and params stays unused, so
     * callers cannot pass values through it.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): QrCodeVehiclesWebServiceAction = QrCodeVehiclesWebServiceAction(scope.get<MaasRepository>(), scope.get<ActionErrorHandlerRepository>(), scope.get<AddCreditCard>(),scope.get<ShowPriceRange>())
}
