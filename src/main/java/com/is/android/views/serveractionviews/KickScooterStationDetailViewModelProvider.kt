/*
 * Koin definition object that builds a KickScooterStationDetailViewModel for one place. The place
 * id comes from the caller's parameters, while the use cases, dispatcher provider, tag manager and
 * network manager come from the scope.
 */
package com.`is`.android.views.serveractionviews

import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.domain.usecases.GetPlaceItemBrandUseCase
import com.`is`.android.domain.usecases.GetProximityScooterStationScootersUseCase
import com.`is`.android.views.serveractionviews.kickscooterstationdetail.KickScooterStationDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KickScooterStationDetailViewModelProvider : Function2<Scope, ParametersHolder, KickScooterStationDetailViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): KickScooterStationDetailViewModel {
        // The place id must be supplied as the first injection parameter, as a String. The lookup
        // fails if the caller passes no value at index 0.
        val placeId = parameters.elementAt<String>(0, String::class)
        val getKickScooterStationKickScootersUseCase = scope.get<GetProximityScooterStationScootersUseCase>()
        val getPlaceItemBrandUseCase = scope.get<GetPlaceItemBrandUseCase>()
        val dispatcherProvider = scope.get<CoroutinesDispatcherProvider>()
        val sdkTagManager = scope.get<SDKTagManager>()
        val networkManager = scope.get<AppNetworkManager>()
        return KickScooterStationDetailViewModel(sdkTagManager, networkManager, placeId, getKickScooterStationKickScootersUseCase, getPlaceItemBrandUseCase, dispatcherProvider)
    }
}
