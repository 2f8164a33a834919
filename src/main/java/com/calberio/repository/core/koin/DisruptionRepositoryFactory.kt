/*
 * Koin definition that builds a DefaultDisruptionRepository and exposes it as
 * DisruptionRepository. It does this by resolving the local and the remote disruption data sources
 * from the scope.
 */
package com.calberio.repository.core.koin

import com.calberio.repository.core.data.transport.disruptions.DefaultDisruptionRepository
import com.calberio.repository.core.data.transport.disruptions.DisruptionRepository
import com.calberio.repository.core.data.transport.disruptions.LocalDisruptionDataSource
import com.calberio.repository.core.data.transport.disruptions.RemoteDisruptionDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DisruptionRepositoryFactory : (Scope, ParametersHolder) -> DisruptionRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): DisruptionRepository {
        // Each data source is looked up by type, so both need definitions in the graph, or Koin's
        // get throws when this runs.
        return DefaultDisruptionRepository(
            localDataSource = scope.get<LocalDisruptionDataSource>(),
            remoteDataSource = scope.get<RemoteDisruptionDataSource>()
        )
    }
}
