/*
 * Builds the ResumePaymentViewModel for Koin from scope dependencies and the Android context's
 * resources.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.ui.resumes.ResumePaymentViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ResumePaymentViewModelDefinition : Function2<Scope, ParametersHolder, ResumePaymentViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ResumePaymentViewModel {
        // lyraSDK uses getOrNull, so the view model receives null when no such binding exists,
        // instead of resolution failing. Resources are read straight from androidContext() and are
        // not looked up in the graph.
        return ResumePaymentViewModel(
            stateDelegate = scope.get(),
            resources = scope.androidContext().resources,
            getBillingAddress = scope.get(),
            lyraSDK = scope.getOrNull()
        )
    }
}
