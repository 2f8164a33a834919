/*
 * Koin factory for AroundMeDetailBottomSheetViewModel. Each call resolves the detail use cases,
 * the tagging, network and dispatcher services, and the detail view provider container from the
 * scope. It also builds a Geocoder from the Android context and reads a boolean resource flag,
 * then wires everything into the constructor. The local names differ from the constructor's
 * parameter names, so the mapping happens only at the constructor call, where named arguments keep
 * it independent of parameter order.
 */
package com.calberio.homearoundme.koin

import android.location.Geocoder
import com.calberio.feature.interop.homearoundme.AroundMeDetailViewProviderContainer
import com.calberio.homearoundme.R
import com.calberio.homearoundme.domain.GetBrandServiceZonesUseCase
import com.calberio.homearoundme.domain.GetCarSharingStationInfoUseCase
import com.calberio.homearoundme.domain.GetChargingStationInfoUseCase
import com.calberio.homearoundme.domain.GetClusteredLineStopPointInfoUseCase
import com.calberio.homearoundme.domain.GetKickScooterStationInfoUseCase
import com.calberio.homearoundme.domain.GetParkingInfoUseCase
import com.calberio.homearoundme.domain.GetProximityDetailedItemUseCase
import com.calberio.homearoundme.domain.GetStopPointDetailsUseCase
import com.calberio.homearoundme.domain.detail.GetFreeFloatingFloatingDetailUseCase
import com.calberio.homearoundme.domain.detail.GetProximityDetailUseCase
import com.calberio.homearoundme.ui.aroundme.AroundMeDetailBottomSheetViewModel
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdktagmanager.SDKTagManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal data object AroundMeDetailBottomSheetViewModelDefinition : (Scope, ParametersHolder) -> AroundMeDetailBottomSheetViewModel {
    /**
     * Every scope.get here throws when its type has no definition, so all fourteen resolved types
     * must be registered; none of them is optional.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): AroundMeDetailBottomSheetViewModel {
        val getCarSharingStationsInfoUseCase = scope.get<GetCarSharingStationInfoUseCase>()
        val getParkingInfoUseCase = scope.get<GetParkingInfoUseCase>()
        // The Geocoder is constructed directly instead of being resolved, so each view model gets
        // its own instance built on the context that androidContext returns; androidContext throws
        // if Koin was started without an Android context.
        val geocoder = Geocoder(scope.androidContext())
        val getChargingStationInfoUseCase = scope.get<GetChargingStationInfoUseCase>()
        val getClusteredLineStopPointInfoUseCase = scope.get<GetClusteredLineStopPointInfoUseCase>()
        val getStopPointDetailsUseCase = scope.get<GetStopPointDetailsUseCase>()
        val kickScooterStationInfoUseCase = scope.get<GetKickScooterStationInfoUseCase>()
        val freeFloatingFloatingDetailUseCase = scope.get<GetFreeFloatingFloatingDetailUseCase>()
        val getBrandServiceZonesUseCase = scope.get<GetBrandServiceZonesUseCase>()
        val tagManager = scope.get<SDKTagManager>()
        val appNetworkManager = scope.get<AppNetworkManager>()
        val coroutinesDispatcherProvider = scope.get<CoroutinesDispatcherProvider>()
        val getProximityDetailedItemUseCase = scope.get<GetProximityDetailedItemUseCase>()
        val getProximityDetailUseCase = scope.get<GetProximityDetailUseCase>()
        // Fetching stop point details is switched by the boolean resource
        // around_me_fetch_stoppoint_details, so its value can differ per resource configuration
        // without code changes.
        val fetchStopPointDetails = scope.androidContext().resources.getBoolean(R.bool.around_me_fetch_stoppoint_details)
        // Resolving the container in turn runs whatever definition Koin holds for it; it is passed
        // below as modularComponents.
        val aroundMeDetailViewProviderContainer = scope.get<AroundMeDetailViewProviderContainer>()

        // Named arguments map the renamed locals, for example getCarSharingStationsInfoUseCase
        // becomes updateCarStation and getParkingInfoUseCase becomes parkingInfo.
        return AroundMeDetailBottomSheetViewModel(
            tagManager = tagManager,
            dispatcherProvider = coroutinesDispatcherProvider,
            appNetworkManager = appNetworkManager,
            geocoder = geocoder,
            updateCarStation = getCarSharingStationsInfoUseCase,
            updateKickScooterStation = kickScooterStationInfoUseCase,
            updateChargingStation = getChargingStationInfoUseCase,
            updateClusteredLineStopPoint = getClusteredLineStopPointInfoUseCase,
            updateFreeFloatingVehicle = freeFloatingFloatingDetailUseCase,
            parkingInfo = getParkingInfoUseCase,
            brandServiceZones = getBrandServiceZonesUseCase,
            getProximityItem = getProximityDetailedItemUseCase,
            getProximityDetail = getProximityDetailUseCase,
            updateStopPoint = getStopPointDetailsUseCase,
            fetchStopPointDetails = fetchStopPointDetails,
            modularComponents = aroundMeDetailViewProviderContainer,
        )
    }
}
