/*
 * Koin factory that resolves the fused location client and the tag manager from the scope and
 * passes both to DefaultStopAreaAroundMeDetailViewProvider.
 */
package com.calberio.homearoundme.koin

import com.calberio.core.util.location.FusedLocationClient
import com.calberio.homearoundme.ui.aroundme.aroundmedetailviewproviders.DefaultStopAreaAroundMeDetailViewProvider
import com.calberio.sdktagmanager.SDKTagManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal data object DefaultStopAreaAroundMeDetailViewProviderDefinition : (Scope, ParametersHolder) -> DefaultStopAreaAroundMeDetailViewProvider {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): DefaultStopAreaAroundMeDetailViewProvider {
        // Both lookups use scope.get, so unlike the stop point with schedules provider there is no
        // optional attendance interop, and a missing definition throws.
        val fusedLocationClient = scope.get<FusedLocationClient>()
        val tagManager = scope.get<SDKTagManager>()

        return DefaultStopAreaAroundMeDetailViewProvider(
            fusedLocationClient = fusedLocationClient,
            tagManager = tagManager,
        )
    }
}
