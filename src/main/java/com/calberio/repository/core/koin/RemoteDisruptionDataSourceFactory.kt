/*
 * Koin definition for RemoteDisruptionDataSource, which pairs the V3 core service with
 * AppNetworkManager.
 */
package com.calberio.repository.core.koin

import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.api.InstantCoreServiceV3
import com.calberio.repository.core.data.transport.disruptions.RemoteDisruptionDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemoteDisruptionDataSourceFactory : (Scope, ParametersHolder) -> RemoteDisruptionDataSource {
    override fun invoke(scope: Scope, params: ParametersHolder): RemoteDisruptionDataSource {
        // Both dependencies are resolved by type, so this factory depends on
        // InstantCoreServiceV3Factory having a registered definition.
        return RemoteDisruptionDataSource(
            service = scope.get<InstantCoreServiceV3>(),
            appNetworkManager = scope.get<AppNetworkManager>()
        )
    }
}
