/*
 * Creates a ChangeAddressViewModel from the calling Koin scope, wiring ChangeAddressUseCase to
 * changeAddress and the profile-domain GetUserUseCase to publicProfile.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.profile.ChangeAddressUseCase
import com.calberio.authentication.domain.profile.GetUserUseCase
import com.calberio.authentication.ui.profile.address.ChangeAddressViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChangeAddressViewModelFactory : Function2<Scope, ParametersHolder, ChangeAddressViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): ChangeAddressViewModel {
        // Each get throws if its type has no definition reachable from this scope.
        return ChangeAddressViewModel(
            changeAddress = scope.get<ChangeAddressUseCase>(),
            publicProfile = scope.get<GetUserUseCase>(),
        )
    }
}
