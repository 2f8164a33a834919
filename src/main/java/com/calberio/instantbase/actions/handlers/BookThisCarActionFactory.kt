/*
 * Koin definition that assembles a BookThisCarAction from eight scope dependencies. They are
 * passed positionally, so their order must match the constructor's parameter order.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.core.feature.maas.MaasRepository
import com.calberio.core.util.dialog.PaulAlerts
import com.calberio.feature.interop.auth.GetUserUseCase
import com.calberio.feature.interop.maaspro.GetMixedSopUseCase
import com.calberio.instantbase.actions.ActionErrorHandlerRepository
import com.calberio.instantbase.actions.handlers.maas.BookThisCarAction
import com.calberio.instantbase.actions.handlers.maaspro.domain.PickSourceOfPaymentAndFallback
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdktagmanager.SDKTagManager
import org.koin.core.definition.Definition

/**
 * GetMixedSopUseCase is resolved with getOrNull, so the action receives null instead of failing
 * when no binding is registered. Every other dependency is required, and a missing binding makes
 * get throw.
 */
internal val BookThisCarActionFactory: Definition<BookThisCarAction> = {
    BookThisCarAction(
        get<ActionErrorHandlerRepository>(),
        get<MaasRepository>(),
        get<PaulAlerts>(),
        get<AppNetworkManager>(),
        getOrNull<GetMixedSopUseCase>(),
        get<PickSourceOfPaymentAndFallback>(),
        get<SDKTagManager>(),
        get<GetUserUseCase>()
    )
}
