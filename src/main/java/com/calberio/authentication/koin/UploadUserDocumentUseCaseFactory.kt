/*
 * Builds UploadUserDocumentUseCase for Koin; its userRepository comes from the calling scope, and
 * a missing binding makes scope.get() throw during creation.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.profile.UploadUserDocumentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UploadUserDocumentUseCaseFactory : (Scope, ParametersHolder) -> UploadUserDocumentUseCase {

    override fun invoke(scope: Scope, params: ParametersHolder): UploadUserDocumentUseCase {
        return UploadUserDocumentUseCase(userRepository = scope.get())
    }
}
