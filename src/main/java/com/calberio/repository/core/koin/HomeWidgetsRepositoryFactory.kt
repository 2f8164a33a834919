/*
 * Koin definition for the home widgets repository, built from the remote data source alone.
 */
package com.calberio.repository.core.koin

import com.calberio.repository.core.data.transport.home.DefaultHomeWidgetsRepository
import com.calberio.repository.core.data.transport.home.RemoteHomeWidgetsDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The function type returns the concrete DefaultHomeWidgetsRepository rather than an interface, so
 * callers must request that class.
 */
internal object HomeWidgetsRepositoryFactory : (Scope, ParametersHolder) -> DefaultHomeWidgetsRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): DefaultHomeWidgetsRepository {
        return DefaultHomeWidgetsRepository(
            remote = scope.get<RemoteHomeWidgetsDataSource>()
        )
    }
}
