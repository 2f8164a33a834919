/*
 * Builds a LineRemoteDataSource for Koin, taking its service and app network manager from the
 * scope by type and ignoring the passed parameters.
 */
package com.calberio.repository.core.koin

import com.calberio.repository.core.data.line.LineRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LineRemoteDataSourceDefinition {
    operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): LineRemoteDataSource = LineRemoteDataSource(
        service = scope.get(),
        appNetworkManager = scope.get(),
    )
}
