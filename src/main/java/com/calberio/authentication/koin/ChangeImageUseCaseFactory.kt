/*
 * Builds ChangeImageUseCase for Koin, resolving its repo from the calling scope by the constructor
 * parameter's declared type.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.profile.ChangeImageUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ChangeImageUseCaseFactory : (Scope, ParametersHolder) -> ChangeImageUseCase {

    override fun invoke(scope: Scope, params: ParametersHolder): ChangeImageUseCase {
        return ChangeImageUseCase(repo = scope.get())
    }
}
