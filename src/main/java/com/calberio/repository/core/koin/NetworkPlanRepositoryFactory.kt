/*
 * Koin definition that exposes DefaultNetworkPlanRepository as NetworkPlanRepository. It combines
 * the remote and local network plan sources, each resolved from its own factory.
 */
package com.calberio.repository.core.koin

import com.calberio.repository.core.data.transport.networkplans.DefaultNetworkPlanRepository
import com.calberio.repository.core.data.transport.networkplans.LocalNetworkPlanDataSource
import com.calberio.repository.core.data.transport.networkplans.NetworkPlanRepository
import com.calberio.repository.core.data.transport.networkplans.RemoteNetworkPlanDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkPlanRepositoryFactory : (Scope, ParametersHolder) -> NetworkPlanRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): NetworkPlanRepository {
        // Resolving the remote source pulls in the V3 service and the public OkHttpClient.
        // Resolving the local source pulls in TransportDatabase, so all of these must be
        // registered.
        return DefaultNetworkPlanRepository(
            remote = scope.get<RemoteNetworkPlanDataSource>(),
            local = scope.get<LocalNetworkPlanDataSource>()
        )
    }
}
