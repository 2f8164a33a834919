/*
 * Assembles the RegistrationViewModel from the calling Koin scope. It takes the Android context, a
 * RegistrationFlowDelegate, the network manager, the use cases that register credentials, send a
 * validation code and confirm it, and the tag manager. Arguments are passed by name, so their
 * order here need not match the constructor.
 */
package com.calberio.authentication.koin

import android.content.Context

import com.calberio.authentication.domain.register.ConfirmValidationCodeUseCase
import com.calberio.authentication.domain.register.RegisterCredentialsUseCase
import com.calberio.authentication.domain.register.SendValidationCodeUseCase
import com.calberio.authentication.ui.register.RegistrationFlowDelegate
import com.calberio.authentication.ui.register.RegistrationViewModel
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdktagmanager.SDKTagManager

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RegistrationViewModelFactory : Function2<Scope, ParametersHolder, RegistrationViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): RegistrationViewModel {
        return RegistrationViewModel(
            context = scope.androidContext(),
            delegate = scope.get<RegistrationFlowDelegate>(),
            networkManager = scope.get<AppNetworkManager>(),
            register = scope.get<RegisterCredentialsUseCase>(),
            sendValidation = scope.get<SendValidationCodeUseCase>(),
            validateCode = scope.get<ConfirmValidationCodeUseCase>(),
            tagManager = scope.get<SDKTagManager>(),
        )
    }
}
