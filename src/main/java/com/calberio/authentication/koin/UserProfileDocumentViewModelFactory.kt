/*
 * Builds the UserProfileDocumentViewModel from the calling Koin scope, giving it the interop
 * GetDocumentsUseCase and DeleteIbanUseCase. The ParametersHolder is not read.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.ui.profile.documents.UserProfileDocumentViewModel
import com.calberio.feature.interop.payment.DeleteIbanUseCase
import com.calberio.feature.interop.payment.GetDocumentsUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserProfileDocumentViewModelFactory : Function2<Scope, ParametersHolder, UserProfileDocumentViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): UserProfileDocumentViewModel {
        return UserProfileDocumentViewModel(
            getDocuments = scope.get<GetDocumentsUseCase>(),
            deleteIban = scope.get<DeleteIbanUseCase>(),
        )
    }
}
