package com.calberio.repository.core.koin

import com.calberio.repository.core.data.transport.banners.BannersRepository
import com.calberio.repository.core.data.transport.banners.DefaultBannersRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for BannersRepository over the remote and local banner data sources.
 */
internal object BannersRepositoryDefinition {
    operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): BannersRepository = DefaultBannersRepository(
        remote = scope.get(),
        local = scope.get(),
    )
}
