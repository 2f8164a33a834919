/*
 * Koin definition for RemoteTrafficInfosDataSource, built from the V3 core service and
 * AppNetworkManager.
 */
package com.calberio.repository.core.koin

import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.api.InstantCoreServiceV3
import com.calberio.repository.core.data.transport.trafficinfos.RemoteTrafficInfosDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemoteTrafficInfosDataSourceFactory : (Scope, ParametersHolder) -> RemoteTrafficInfosDataSource {
    override fun invoke(scope: Scope, params: ParametersHolder): RemoteTrafficInfosDataSource {
        // TrafficInfosRepositoryFactory resolves this source, so it has to be registered alongside
        // that repository definition.
        return RemoteTrafficInfosDataSource(
            service = scope.get<InstantCoreServiceV3>(),
            appNetworkManager = scope.get<AppNetworkManager>()
        )
    }
}
