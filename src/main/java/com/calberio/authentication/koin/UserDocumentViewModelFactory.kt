/*
 * Creates a UserDocumentViewModel that pairs a document-status lookup with a document upload use
 * case, both obtained from the calling Koin scope.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.profile.GetUserDocumentStatusUseCase
import com.calberio.authentication.domain.profile.UploadUserDocumentUseCase
import com.calberio.authentication.ui.profile.display.UserDocumentViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserDocumentViewModelFactory : Function2<Scope, ParametersHolder, UserDocumentViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): UserDocumentViewModel {
        // Arguments are matched by name, so renaming a constructor parameter breaks this call at
        // compile time.
        return UserDocumentViewModel(
            getDocumentStatus = scope.get<GetUserDocumentStatusUseCase>(),
            uploadDocument = scope.get<UploadUserDocumentUseCase>(),
        )
    }
}
