package com.calberio.repository.core.koin

import com.calberio.repository.core.data.transport.banners.LocalBannerDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for the dismissed banners kept in the transport database.
 */
internal object LocalBannerDataSourceDefinition {
    operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): LocalBannerDataSource = LocalBannerDataSource(
        database = scope.get(),
    )
}
