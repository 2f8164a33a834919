/*
 * Builds the LoyaltyPointsViewModel from the calling Koin scope, using the feature-interop
 * GetUserUseCase as its user flow together with the loyalty points and external-user use cases.
 */
package com.calberio.authentication.koin

import com.`is`.android.R
import com.calberio.authentication.domain.loyalty.CreateExternalUserUseCase
import com.calberio.authentication.domain.loyalty.GetUserLoyaltyPointsUseCase
import com.calberio.authentication.ui.profile.display.LoyaltyPointsViewModel
import com.calberio.feature.interop.auth.GetUserUseCase

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoyaltyPointsViewModelFactory : Function2<Scope, ParametersHolder, LoyaltyPointsViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): LoyaltyPointsViewModel {
        // needsExternalLogin is read once from a boolean resource here, so its value stays fixed
        // for the life of each view model instance.
        return LoyaltyPointsViewModel(
            userFlow = scope.get<GetUserUseCase>(),
            getUserLoyaltyPoints = scope.get<GetUserLoyaltyPointsUseCase>(),
            createExternalUser = scope.get<CreateExternalUserUseCase>(),
            needsExternalLogin = scope.androidContext().resources.getBoolean(R.bool.loyalty_need_external_user)
        )
    }
}
