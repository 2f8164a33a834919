/*
 * Supplies Koin with an EditProfileUseCase built around the UserRepository found in the resolving
 * scope.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.profile.EditProfileUseCase
import com.calberio.sdk.feature.auth.UserRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for [EditProfileUseCase]
 */
internal object EditProfileUseCaseFactory : Function2<Scope, ParametersHolder, EditProfileUseCase> {

    /**
     * Lookup happens on each invocation, so a missing repository definition fails here rather than
     * when the module loads.
     */
    override operator fun invoke(
        factory: Scope,
        it: ParametersHolder,
    ): EditProfileUseCase = EditProfileUseCase(
        factory.get<UserRepository>(),
    )
}
