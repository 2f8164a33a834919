/*
 * Koin factory that builds a new DefaultRideSharingAdAroundMeDetailViewProvider on each
 * invocation, with no dependencies pulled from the scope and no parameters read from the holder.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.ui.aroundme.aroundmedetailviewproviders.DefaultRideSharingAdAroundMeDetailViewProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal data object DefaultRideSharingAdAroundMeDetailViewProviderDefinition :
    (Scope, ParametersHolder) -> DefaultRideSharingAdAroundMeDetailViewProvider {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): DefaultRideSharingAdAroundMeDetailViewProvider {
        return DefaultRideSharingAdAroundMeDetailViewProvider()
    }
}
