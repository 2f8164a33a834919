/*
 * Koin definition for RemoteHomeWidgetsDataSource, which uses the V3 core service and
 * AppNetworkManager.
 */
package com.calberio.repository.core.koin

import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.api.InstantCoreServiceV3
import com.calberio.repository.core.data.transport.home.RemoteHomeWidgetsDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemoteHomeWidgetsDataSourceFactory : (Scope, ParametersHolder) -> RemoteHomeWidgetsDataSource {
    override fun invoke(scope: Scope, params: ParametersHolder): RemoteHomeWidgetsDataSource {
        // The wiring matches the remote disruption and traffic info sources, and
        // HomeWidgetsRepositoryFactory resolves the result.
        return RemoteHomeWidgetsDataSource(
            service = scope.get<InstantCoreServiceV3>(),
            appNetworkManager = scope.get<AppNetworkManager>()
        )
    }
}
