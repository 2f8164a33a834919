/*
 * Builds a NetworkRemoteDataSource from a service and shared preferences, both resolved by type
 * from the Koin scope; the parameters are not read.
 */
package com.calberio.repository.core.koin

import com.calberio.repository.core.data.transport.NetworkRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for NetworkRemoteDataSource over the InstantCore v1 service.
 */
internal object NetworkRemoteDataSourceDefinition {
    operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): NetworkRemoteDataSource = NetworkRemoteDataSource(
        service = scope.get(),
        sharedPreferences = scope.get(),
    )
}
