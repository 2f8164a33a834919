/*
 * Builds an InputIbanViewModel whose only dependency, a SendIbanUseCase, is resolved from the
 * calling Koin scope, while the ParametersHolder goes unused.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.ui.profile.documents.InputIbanViewModel
import com.calberio.feature.interop.payment.SendIbanUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InputIbanViewModelFactory : Function2<Scope, ParametersHolder, InputIbanViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): InputIbanViewModel {
        return InputIbanViewModel(
            sendIbanUseCase = scope.get<SendIbanUseCase>(),
        )
    }
}
