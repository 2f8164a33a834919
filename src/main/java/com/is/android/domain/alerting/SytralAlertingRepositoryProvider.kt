package com.`is`.android.domain.alerting

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Resolves [SytralAlertingRepository] from the Koin [scope] each time it is invoked.
 */
private class SytralAlertingRepositoryProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SytralAlertingRepository {

    /**
     * Resolved on every call, so the current Koin definition for the scope is used.
     */
    override fun invoke() = scope.get<SytralAlertingRepository>(qualifier = qualifier, parameters = parameters)
}
