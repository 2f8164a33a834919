package com.calberio.repository.core.koin

import com.calberio.repository.core.data.checkdata.CheckDataRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for CheckDataRepository over the check data source.
 */
internal object CheckDataRepositoryDefinition {
    operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CheckDataRepository = CheckDataRepository(
        remote = scope.get(),
    )
}
