/*
 * Koin definition that builds an ActivateProviderAction from the scope's AppNetworkManager and
 * MaasRepository, passed in constructor order.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.core.feature.maas.MaasRepository
import com.calberio.instantbase.actions.handlers.maas.ActivateProviderAction
import com.calberio.model.core.data.network.AppNetworkManager
import org.koin.core.definition.Definition

/**
 * Each get resolves from the current Koin scope and throws when this definition runs if no binding
 * exists.
 */
internal val ActivateProviderActionFactory: Definition<ActivateProviderAction> = {
    ActivateProviderAction(
        get<AppNetworkManager>(),
        get<MaasRepository>()
    )
}
