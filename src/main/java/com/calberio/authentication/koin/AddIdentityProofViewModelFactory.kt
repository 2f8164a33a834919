/*
 * Supplies Koin with an AddIdentityProofViewModel: invoke pulls a SendProofUseCase and a Context
 * from the calling scope, and the ParametersHolder is ignored, so parameters given at injection
 * time never reach the view model.
 */
package com.calberio.authentication.koin

import android.content.Context

import com.calberio.authentication.ui.profile.documents.AddIdentityProofViewModel
import com.calberio.feature.interop.payment.SendProofUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddIdentityProofViewModelFactory : Function2<Scope, ParametersHolder, AddIdentityProofViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): AddIdentityProofViewModel {
        return AddIdentityProofViewModel(
            sendProofUseCase = scope.get<SendProofUseCase>(),
            applicationContext = scope.get<Context>(),
        )
    }
}
