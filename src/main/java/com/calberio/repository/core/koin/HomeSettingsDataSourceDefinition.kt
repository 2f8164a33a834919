/*
 * Builds a HomeSettingsDataSource from the TransportDatabase resolved in the Koin scope, passing
 * it both that database and its home settings DAO.
 */
package com.calberio.repository.core.koin

import com.calberio.repository.core.data.transport.TransportDatabase
import com.calberio.repository.core.data.transport.home.HomeSettingsDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for the home card settings stored in the transport database.
 */
internal object HomeSettingsDataSourceDefinition {
    /**
     * The parameters are not read; every dependency comes from the scope.
     */
    operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): HomeSettingsDataSource = scope.get<TransportDatabase>().let { database ->
        HomeSettingsDataSource(
            homeDao = database.homeSettingsDao(),
            database = database,
        )
    }
}
