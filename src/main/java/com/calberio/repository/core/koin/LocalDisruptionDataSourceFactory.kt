/*
 * Koin definition that builds LocalDisruptionDataSource from the TransportDatabase in the scope
 * and from that database's disruption DAO.
 */
package com.calberio.repository.core.koin

import com.calberio.repository.core.data.transport.TransportDatabase
import com.calberio.repository.core.data.transport.disruptions.LocalDisruptionDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LocalDisruptionDataSourceFactory : (Scope, ParametersHolder) -> LocalDisruptionDataSource {
    override fun invoke(scope: Scope, params: ParametersHolder): LocalDisruptionDataSource {
        // The database is resolved twice, once for the field and once to reach disruptionDao().
        // Both calls go through the same scope definition.
        return LocalDisruptionDataSource(
            database = scope.get<TransportDatabase>(),
            disruptionDao = scope.get<TransportDatabase>().disruptionDao()
        )
    }
}
