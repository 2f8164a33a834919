/*
 * Supplies Koin with an EditPreferencesUseCase, shaped as a definition lambda over the scope and
 * its parameters.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.profile.EditPreferencesUseCase
import com.calberio.sdk.feature.auth.UserRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for [EditPreferencesUseCase]
 */
internal object EditPreferencesUseCaseFactory : Function2<Scope, ParametersHolder, EditPreferencesUseCase> {

    /**
     * The UserRepository comes from the resolving scope, so the use case gets whatever instance
     * that scope provides.
     */
    override operator fun invoke(
        factory: Scope,
        it: ParametersHolder,
    ): EditPreferencesUseCase = EditPreferencesUseCase(
        factory.get<UserRepository>(),
    )
}
