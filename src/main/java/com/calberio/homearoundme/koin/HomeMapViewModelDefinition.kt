/*
 * Builds a HomeMapViewModel from ten scope-resolved collaborators plus the Android context. It
 * reads the ProximityV2 feature flag from that context once, when the instance is created.
 */
package com.calberio.homearoundme.koin

import com.calberio.core.util.Feature
import com.calberio.core.util.hasFeature
import com.calberio.homearoundme.ui.home.HomeMapViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeMapViewModelDefinition : Function2<Scope, ParametersHolder, HomeMapViewModel> {
    /**
     * isProximityV2Enabled uses the same flag check as ProximityMapDelegateDefinition, so both
     * reflect the flag value at the moment each is resolved.
     */
    override fun invoke(scope: Scope, it: ParametersHolder) = HomeMapViewModel(
        appNetworkManager = scope.get(),
        context = scope.androidContext(),
        dispatcherProvider = scope.get(),
        apiAvailability = scope.get(),
        mapDelegate = scope.get(),
        tagManager = scope.get(),
        aroundMeMapDelegate = scope.get(),
        drawZoneShape = scope.get(),
        isProximityV2Enabled = scope.androidContext().hasFeature(Feature.HomeAroundMe.ProximityV2),
        proximityMapDelegate = scope.get(),
        mapFavoritePlaces = scope.get(),
        geocoder = scope.get(),
    )
}
