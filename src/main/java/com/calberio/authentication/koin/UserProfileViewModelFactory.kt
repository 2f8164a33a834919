/*
 * Assembles the UserProfileViewModel from the calling Koin scope: the network manager, the user,
 * log-out and account-deletion use cases, a GetProfilesUseCase, a dispatcher provider and every
 * registered ProfileCardDelegate. getAll collects the instances bound to ProfileCardDelegate, and
 * distinct then drops repeats by equals while keeping first-seen order. For example, delegates A,
 * B, A become A, B, and when no delegate is registered the view model gets an empty list.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.profile.DeleteAccountUseCase
import com.calberio.authentication.domain.profile.GetProfilesUseCase
import com.calberio.authentication.ui.profile.ProfileCardDelegate
import com.calberio.authentication.ui.profile.display.UserProfileViewModel
import com.calberio.feature.interop.auth.GetUserUseCase
import com.calberio.feature.interop.auth.LogOutUserUseCase
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdk.result.CoroutinesDispatcherProvider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserProfileViewModelFactory : Function2<Scope, ParametersHolder, UserProfileViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): UserProfileViewModel {
        return UserProfileViewModel(
            getNetworkManager = scope.get<AppNetworkManager>(),
            getUser = scope.get<GetUserUseCase>(),
            logOut = scope.get<LogOutUserUseCase>(),
            deleteAccount = scope.get<DeleteAccountUseCase>(),
            delegates = scope.getAll<ProfileCardDelegate>().distinct(),
            getAllProfiles = scope.get<GetProfilesUseCase>(),
            dispatcherProvider = scope.get<CoroutinesDispatcherProvider>()
        )
    }
}
