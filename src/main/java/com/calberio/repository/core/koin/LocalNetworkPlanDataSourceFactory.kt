/*
 * Koin definition that creates LocalNetworkPlanDataSource from the TransportDatabase held in the
 * scope.
 */
package com.calberio.repository.core.koin

import com.calberio.repository.core.data.transport.TransportDatabase
import com.calberio.repository.core.data.transport.networkplans.LocalNetworkPlanDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LocalNetworkPlanDataSourceFactory : (Scope, ParametersHolder) -> LocalNetworkPlanDataSource {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): LocalNetworkPlanDataSource {
        // Unlike the disruption source, it receives only the database, with no separate DAO
        // argument.
        return LocalNetworkPlanDataSource(
            database = scope.get<TransportDatabase>()
        )
    }
}
