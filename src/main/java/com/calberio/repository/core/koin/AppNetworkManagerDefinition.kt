package com.calberio.repository.core.koin

import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.data.transport.model.AppNetworkManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * AppNetworkManager is the AppNetworkManagerImpl singleton, so a network set through the
 * implementation is the one every reader of the interface sees.
 */
internal object AppNetworkManagerDefinition {
    operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AppNetworkManager = scope.get<AppNetworkManagerImpl>()
}
