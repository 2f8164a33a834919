/*
 * Builds the ProductDetailViewModel for Koin from a single handle passed in by the caller.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.ui.buys.ProductDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductDetailViewModelDefinition : Function2<Scope, ParametersHolder, ProductDetailViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ProductDetailViewModel  {
        // The scope is not used here, so parametersHolder must hold the handle.
        return ProductDetailViewModel(
            handle = parametersHolder.get()
        )
    }
}
