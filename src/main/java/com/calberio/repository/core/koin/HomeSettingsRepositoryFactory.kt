/*
 * Koin definition that exposes DefaultHomeSettingsRepository as HomeSettingsRepository. It relies
 * only on a local HomeSettingsDataSource taken from the scope.
 */
package com.calberio.repository.core.koin

import com.calberio.repository.core.data.transport.home.DefaultHomeSettingsRepository
import com.calberio.repository.core.data.transport.home.HomeSettingsDataSource
import com.calberio.repository.core.data.transport.home.HomeSettingsRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeSettingsRepositoryFactory : (Scope, ParametersHolder) -> HomeSettingsRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): HomeSettingsRepository {
        // There is no remote source here, so settings come only from the local data source.
        return DefaultHomeSettingsRepository(
            local = scope.get<HomeSettingsDataSource>()
        )
    }
}
