/*
 * Constructs the LoginViewModel from the calling Koin scope. The credential and social login use
 * cases, two profile lookups and Resources come from scope.get, while applicationContext comes
 * from androidApplication, which throws if Koin was started without an Android application. The
 * object's Function2 shape matches a Koin definition lambda, so it can be registered directly as a
 * definition.
 */
package com.calberio.authentication.koin

import android.content.res.Resources

import com.calberio.authentication.domain.login.LoginUserUseCase
import com.calberio.authentication.domain.login.LoginUserWithSocialUseCase
import com.calberio.authentication.domain.profile.GetRideSharingUserUseCase
import com.calberio.authentication.domain.profile.GetUserUseCase
import com.calberio.authentication.ui.login.LoginViewModel

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginViewModelFactory : Function2<Scope, ParametersHolder, LoginViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): LoginViewModel {
        return LoginViewModel(
            login = scope.get<LoginUserUseCase>(),
            loginWithSocial = scope.get<LoginUserWithSocialUseCase>(),
            getProfile = scope.get<GetUserUseCase>(),
            getRideSharingProfile = scope.get<GetRideSharingUserUseCase>(),
            resources = scope.get<Resources>(),
            applicationContext = scope.androidApplication()
        )
    }
}
