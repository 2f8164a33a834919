/*
 * Builds GetUserDocumentStatusUseCase for Koin, resolving userRepository from the calling scope by
 * the type Kotlin infers from that constructor parameter.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.profile.GetUserDocumentStatusUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetUserDocumentStatusUseCaseFactory : (Scope, ParametersHolder) -> GetUserDocumentStatusUseCase {

    override fun invoke(scope: Scope, params: ParametersHolder): GetUserDocumentStatusUseCase {
        return GetUserDocumentStatusUseCase(userRepository = scope.get())
    }
}
