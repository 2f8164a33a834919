/*
 * Builds a CheckDataSource for Koin, resolving both its service and its app network manager by
 * type from the given scope; the parameters are ignored.
 */
package com.calberio.repository.core.koin

import com.calberio.repository.core.data.checkdata.CheckDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CheckDataSourceDefinition {
    operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CheckDataSource = CheckDataSource(
        service = scope.get(),
        appNetworkManager = scope.get(),
    )
}
