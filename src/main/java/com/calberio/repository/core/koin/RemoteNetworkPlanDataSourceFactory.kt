/*
 * Koin definition for RemoteNetworkPlanDataSource. Besides the V3 service and AppNetworkManager,
 * it also receives an OkHttpClient registered under a name.
 */
package com.calberio.repository.core.koin

import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.api.InstantCoreServiceV3
import com.calberio.repository.core.data.transport.networkplans.RemoteNetworkPlanDataSource

import okhttp3.OkHttpClient

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object RemoteNetworkPlanDataSourceFactory : (Scope, ParametersHolder) -> RemoteNetworkPlanDataSource {
    override fun invoke(scope: Scope, params: ParametersHolder): RemoteNetworkPlanDataSource {
        // The named("public") qualifier picks a separate OkHttpClient definition instead of the
        // unqualified client that the service factories use. If no definition with that name
        // exists, get throws.
        return RemoteNetworkPlanDataSource(
            service = scope.get<InstantCoreServiceV3>(),
            appNetworkManager = scope.get<AppNetworkManager>(),
            httpClient = scope.get<OkHttpClient>(named("public"))
        )
    }
}
