package com.calberio.repository.core.koin

import com.calberio.repository.core.data.transport.trippreferences.DefaultTripPreferences
import com.calberio.repository.core.data.transport.trippreferences.TripPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for the trip preferences stored in the transport database.
 */
internal object TripPreferencesDefinition {
    operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): TripPreferences = DefaultTripPreferences(
        database = scope.get(),
    )
}
