package com.calberio.repository.core.koin

import com.calberio.repository.core.data.transport.NetworkRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for NetworkRepository over the local and remote network data sources.
 */
internal object NetworkRepositoryDefinition {
    operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): NetworkRepository = NetworkRepository(
        local = scope.get(),
        remote = scope.get(),
    )
}
