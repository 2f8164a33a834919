/*
 * Builds the EticketingHomeViewModel for Koin, resolving six dependencies from the scope and
 * reading one flag from the app's resources; the caller's parameters are not used.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.ui.home.EticketingHomeViewModel
import com.`is`.android.sharedextensions.tryGetBoolean
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EticketingHomeViewModelDefinition : Function2<Scope, ParametersHolder, EticketingHomeViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EticketingHomeViewModel  {
        // hasOfflineValidations is the only argument that is not resolved from Koin. It is read
        // from the R.bool.has_offline_validation resource through the app's Android context, with
        // false passed to tryGetBoolean as the default.
        return EticketingHomeViewModel(
            context = scope.get(),
            stateDelegate = scope.get(),
            getContracts = scope.get(),
            ongoingView = scope.get(),
            getProfileName = scope.get(),
            sdkTagManager = scope.get(),
            getAuthenticationUseCase = scope.get(),
            hasOfflineValidations = scope.androidContext().resources.tryGetBoolean(R.bool.has_offline_validation, false)
        )
    }
}
