/*
 * Builds the ResetPasswordViewModel from a SavedStateHandle, the SetNewPasswordUseCase and Android
 * Resources, each resolved from the calling Koin scope, with the ParametersHolder left unused.
 */
package com.calberio.authentication.koin

import android.content.res.Resources

import androidx.lifecycle.SavedStateHandle

import com.calberio.authentication.domain.password.SetNewPasswordUseCase
import com.calberio.authentication.ui.password.ResetPasswordViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ResetPasswordViewModelFactory : Function2<Scope, ParametersHolder, ResetPasswordViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): ResetPasswordViewModel {
        // Each scope.get throws if no matching definition is reachable, so all three types must be
        // declared.
        return ResetPasswordViewModel(
            savedStateHandle = scope.get<SavedStateHandle>(),
            setNewPasswordUseCase = scope.get<SetNewPasswordUseCase>(),
            resources = scope.get<Resources>(),
        )
    }
}
