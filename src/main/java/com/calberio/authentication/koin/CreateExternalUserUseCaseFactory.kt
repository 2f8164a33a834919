/*
 * Supplies Koin with a CreateExternalUserUseCase, shaped as a definition lambda that takes the
 * scope and its parameters.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.loyalty.CreateExternalUserUseCase
import com.calberio.sdk.feature.auth.UserRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for [CreateExternalUserUseCase]
 */
internal object CreateExternalUserUseCaseFactory : Function2<Scope, ParametersHolder, CreateExternalUserUseCase> {

    /**
     * Each call builds a new instance, and get throws if the scope has no UserRepository
     * definition.
     */
    override operator fun invoke(
        factory: Scope,
        it: ParametersHolder,
    ): CreateExternalUserUseCase = CreateExternalUserUseCase(
        factory.get<UserRepository>(),
    )
}
