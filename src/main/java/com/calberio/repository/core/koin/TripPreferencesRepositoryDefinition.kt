/*
 * Resolves the repository's one dependency, its service, from the Koin scope by type and ignores
 * the call parameters; each invoke constructs a new repository.
 */
package com.calberio.repository.core.koin

import com.calberio.repository.core.data.TripPreferencesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for TripPreferencesRepository over the core API service.
 */
internal object TripPreferencesRepositoryDefinition {
    operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): TripPreferencesRepository = TripPreferencesRepository(
        service = scope.get(),
    )
}
