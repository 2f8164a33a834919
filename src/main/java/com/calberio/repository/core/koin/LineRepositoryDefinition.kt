/*
 * Supplies LineRepository as a DefaultLineRepository whose remote dependency is resolved by type
 * from the Koin scope; the parameters are unused.
 */
package com.calberio.repository.core.koin

import com.calberio.repository.core.data.line.DefaultLineRepository
import com.calberio.repository.core.data.line.LineRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LineRepositoryDefinition {
    operator fun invoke(scope: Scope, parameters: ParametersHolder): LineRepository = DefaultLineRepository(
        remote = scope.get(),
    )
}
