package com.calberio.repository.core.koin

import com.calberio.repository.core.data.transport.model.AppNetworkManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for AppNetworkManagerImpl; it reads the stored network when built.
 */
internal object AppNetworkManagerImplDefinition {
    operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AppNetworkManagerImpl = AppNetworkManagerImpl(
        repository = scope.get(),
    )
}
