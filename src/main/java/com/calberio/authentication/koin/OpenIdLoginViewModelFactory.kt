/*
 * Creates the OpenIdLoginViewModel with a SavedStateHandle, the OpenID login use case and the
 * profile-domain GetUserUseCase, all fetched from the calling Koin scope.
 */
package com.calberio.authentication.koin

import androidx.lifecycle.SavedStateHandle

import com.calberio.authentication.domain.openid.OpenIdLoginUseCase
import com.calberio.authentication.domain.profile.GetUserUseCase
import com.calberio.authentication.ui.openid.login.OpenIdLoginViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OpenIdLoginViewModelFactory : Function2<Scope, ParametersHolder, OpenIdLoginViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): OpenIdLoginViewModel {
        // The SavedStateHandle comes through scope.get, not from the ParametersHolder, so the
        // scope itself must be able to supply one.
        return OpenIdLoginViewModel(
            handle = scope.get<SavedStateHandle>(),
            login = scope.get<OpenIdLoginUseCase>(),
            getUser = scope.get<GetUserUseCase>(),
        )
    }
}
