/*
 * Koin definition that exposes DefaultTrafficInfosRepository as TrafficInfosRepository, backed
 * only by the remote traffic info source.
 */
package com.calberio.repository.core.koin

import com.calberio.repository.core.data.transport.trafficinfos.DefaultTrafficInfosRepository
import com.calberio.repository.core.data.transport.trafficinfos.RemoteTrafficInfosDataSource
import com.calberio.repository.core.data.transport.trafficinfos.TrafficInfosRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TrafficInfosRepositoryFactory : (Scope, ParametersHolder) -> TrafficInfosRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): TrafficInfosRepository {
        // There is no local data source, so traffic info always comes from the remote source.
        return DefaultTrafficInfosRepository(
            remote = scope.get<RemoteTrafficInfosDataSource>()
        )
    }
}
