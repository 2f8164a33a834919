/*
 * Koin definition that builds a MaasUsageTaxiWebserviceAction from four required scope
 * dependencies. It takes PickSourceOfPayment rather than the PickSourceOfPaymentAndFallback used
 * by the BookThisCar and Usage factories.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.core.feature.maas.MaasRepository
import com.calberio.instantbase.actions.ActionErrorHandlerRepository
import com.calberio.instantbase.actions.handlers.maas.MaasUsageTaxiWebserviceAction
import com.calberio.instantbase.actions.handlers.maaspro.domain.PickSourceOfPayment
import com.calberio.model.core.data.network.AppNetworkManager
import org.koin.core.definition.Definition

/**
 * Arguments are positional and must follow the constructor's parameter order.
 */
internal val MaasUsageTaxiWebserviceActionFactory: Definition<MaasUsageTaxiWebserviceAction> = {
    MaasUsageTaxiWebserviceAction(
        get<MaasRepository>(),
        get<ActionErrorHandlerRepository>(),
        get<AppNetworkManager>(),
        get<PickSourceOfPayment>()
    )
}
