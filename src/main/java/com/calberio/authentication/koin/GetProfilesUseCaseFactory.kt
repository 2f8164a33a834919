/*
 * Gives Koin a GetProfilesUseCase fed with every ProfileCardDelegate bound in the scope.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.profile.GetProfilesUseCase
import com.calberio.authentication.ui.profile.ProfileCardDelegate

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetProfilesUseCaseFactory : (Scope, ParametersHolder) -> GetProfilesUseCase {
    override operator fun invoke(factory: Scope, it: ParametersHolder): GetProfilesUseCase {
        // distinct drops delegates that compare equal and keeps first-seen order; with no
        // delegates bound, the use case gets an empty list.
        return GetProfilesUseCase(
            factory.getAll<ProfileCardDelegate>().distinct()
        )
    }
}
