/*
 * Koin factory that constructs a DefaultRideSharingStationAroundMeDetailViewProvider with no
 * arguments; each call yields a new object, and neither the scope nor the parameter holder is
 * consulted.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.ui.aroundme.aroundmedetailviewproviders.DefaultRideSharingStationAroundMeDetailViewProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal data object DefaultRideSharingStationAroundMeDetailViewProviderDefinition :
    (Scope, ParametersHolder) -> DefaultRideSharingStationAroundMeDetailViewProvider {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): DefaultRideSharingStationAroundMeDetailViewProvider {
        return DefaultRideSharingStationAroundMeDetailViewProvider()
    }
}
