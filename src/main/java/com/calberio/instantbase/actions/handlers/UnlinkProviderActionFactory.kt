/*
 * Koin definition that builds an UnlinkProviderAction from MaasRepository, PaulAlerts,
 * AppNetworkManager and SDKTagManager, all resolved from the current scope.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.core.feature.maas.MaasRepository
import com.calberio.core.util.dialog.PaulAlerts
import com.calberio.instantbase.actions.handlers.maas.UnlinkProviderAction
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdktagmanager.SDKTagManager
import org.koin.core.definition.Definition

/**
 * All four are required: a missing binding makes get throw when this definition runs.
 */
internal val UnlinkProviderActionFactory: Definition<UnlinkProviderAction> = {
    UnlinkProviderAction(
        get<MaasRepository>(),
        get<PaulAlerts>(),
        get<AppNetworkManager>(),
        get<SDKTagManager>()
    )
}
