/*
 * Builds DeleteAccountUseCase for Koin from the Android application context and three dependencies
 * resolved from the calling scope.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.profile.DeleteAccountUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DeleteAccountUseCaseFactory : (Scope, ParametersHolder) -> DeleteAccountUseCase {

    override fun invoke(scope: Scope, params: ParametersHolder): DeleteAccountUseCase {
        return DeleteAccountUseCase(
            applicationContext = scope.androidContext(),
            repo = scope.get(),
            beforeLogout = scope.get(),
            deleteLocalDataUseCase = scope.get()
        )
    }
}
