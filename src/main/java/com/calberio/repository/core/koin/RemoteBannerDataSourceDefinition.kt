package com.calberio.repository.core.koin

import com.calberio.repository.core.data.transport.banners.RemoteBannerDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for the banners of the InstantCore v1 service.
 */
internal object RemoteBannerDataSourceDefinition {
    operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): RemoteBannerDataSource = RemoteBannerDataSource(
        service = scope.get(),
    )
}
