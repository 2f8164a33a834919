/*
 * Builds GetAuthOptionsUseCase for Koin, supplying its authenticationProvider argument from the
 * calling scope.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.config.GetAuthOptionsUseCase
import com.calberio.repository.authentication.data.UserConfigurationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetAuthOptionsUseCaseFactory : (Scope, ParametersHolder) -> GetAuthOptionsUseCase {

    override fun invoke(scope: Scope, params: ParametersHolder): GetAuthOptionsUseCase {
        // The type argument makes Koin look up the UserConfigurationRepository binding, so that
        // exact type must be declared in a loaded module.
        return GetAuthOptionsUseCase(
            authenticationProvider = scope.get<UserConfigurationRepository>()
        )
    }
}
