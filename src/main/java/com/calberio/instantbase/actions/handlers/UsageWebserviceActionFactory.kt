/*
 * Koin definition that assembles a UsageWebserviceAction from eight scope dependencies. Among them
 * are the AddCreditCard and ShowPriceRange domain objects, which are resolved through their own
 * bindings rather than built here.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.core.feature.maas.MaasRepository
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.feature.interop.maaspro.GetMixedSopUseCase
import com.calberio.instantbase.actions.ActionErrorHandlerRepository
import com.calberio.instantbase.actions.handlers.maas.UsageWebserviceAction
import com.calberio.instantbase.actions.handlers.maas.domain.AddCreditCard
import com.calberio.instantbase.actions.handlers.maas.domain.ShowPriceRange
import com.calberio.instantbase.actions.handlers.maaspro.domain.PickSourceOfPaymentAndFallback
import com.calberio.model.core.data.network.AppNetworkManager
import org.koin.core.definition.Definition

/**
 * Only GetMixedSopUseCase is optional via getOrNull, while the other seven use get and throw if
 * unbound. The arguments are positional, so their order must match the constructor.
 */
internal val UsageWebserviceActionFactory: Definition<UsageWebserviceAction> = {
    UsageWebserviceAction(
        get<PickSourceOfPaymentAndFallback>(),
        get<AppNetworkManager>(),
        get<FusedLocationClient>(),
        get<MaasRepository>(),
        getOrNull<GetMixedSopUseCase>(),
        get<ActionErrorHandlerRepository>(),
        get<AddCreditCard>(),
        get<ShowPriceRange>()
    )
}
