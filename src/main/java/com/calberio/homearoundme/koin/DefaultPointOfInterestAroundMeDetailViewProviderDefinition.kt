/*
 * Koin factory that returns a new DefaultPointOfInterestAroundMeDetailViewProvider on each call;
 * the provider takes no constructor arguments, so nothing is resolved from the scope or read from
 * the parameters.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.ui.aroundme.aroundmedetailviewproviders.DefaultPointOfInterestAroundMeDetailViewProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal data object DefaultPointOfInterestAroundMeDetailViewProviderDefinition : (Scope, ParametersHolder) -> DefaultPointOfInterestAroundMeDetailViewProvider {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): DefaultPointOfInterestAroundMeDetailViewProvider {
        return DefaultPointOfInterestAroundMeDetailViewProvider()
    }
}
