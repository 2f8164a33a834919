/*
 * Declares the Koin definitions for the server action detail screens and the MaaS item detail
 * flow. maasRelatedModule wires the proximity detail use cases into named default delegates. It
 * exposes each delegate through an unqualified binding that forwards to the named one, and builds
 * the view models on those unqualified bindings. serverActionViewModules registers the shared use
 * cases, the error handler repository and the other detail view models, using provider objects or
 * definition values instead of inline lambdas.
 */
package com.`is`.android.views.serveractionviews

import com.calberio.core.feature.maas.CarVehicleDetailInterface
import com.calberio.core.feature.maas.CodeValidationInterface
import com.calberio.core.feature.maas.CommercialBrandItemDetailInterface
import com.calberio.core.feature.maas.RidesharingAdDetailInterface
import com.calberio.feature.interop.maas.ui.CarVehicleDelegateProvider
import com.calberio.model.core.data.serveractionsviews.CarVehicleContext
import com.calberio.model.core.data.serveractionsviews.ItemDetailContext
import com.`is`.android.domain.usecases.GetProximityBikeStationBikeDetailUseCase
import com.`is`.android.domain.usecases.GetProximityCarStationCarDetailUseCase
import com.`is`.android.domain.usecases.GetProximityKickScooterStationKickScooterDetailUseCase
import com.`is`.android.views.serveractionviews.carvehicledetail.list.CarVehicleDetailDefault
import com.`is`.android.views.serveractionviews.carvehicledetail.list.CarVehicleDetailViewModel
import com.`is`.android.views.serveractionviews.commercialbranditemdetail.CodeValidationImpl
import com.`is`.android.views.serveractionviews.commercialbranditemdetail.CommercialBrandItemDetailDefault
import com.`is`.android.views.serveractionviews.commercialbranditemdetail.CommercialBrandItemDetailViewModel
import com.`is`.android.views.serveractionviews.ridesharingaddetail.RidesharingAdDetailDefault
import com.`is`.android.views.serveractionviews.ridesharingaddetail.RidesharingAdDetailViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The MaaS detail definitions: each factory and viewModel here builds a new instance on every
 * lookup, so nothing declared in this module is shared between callers.
 */
val maasRelatedModule = module {

    // Stateless validation helper, built fresh on each request with no parameters.
    factory<CodeValidationInterface> { CodeValidationImpl() }

    // getOrNull lets the repository be absent: with no binding, the use case receives null instead
    // of the lookup failing. The bike and kick scooter use cases below follow the same pattern.
    factory {
        GetProximityCarStationCarDetailUseCase(
                repository = getOrNull(),
                networkManager = get())
    }

    factory {
        GetProximityBikeStationBikeDetailUseCase(
                repository = getOrNull(),
                networkManager = get(),
                resources = get(),
                placeRepository = get())
    }

    factory {
        GetProximityKickScooterStationKickScooterDetailUseCase(
                repository = getOrNull(),
                networkManager = get(),
                resources = get(),
                placeRepository = get())
    }

    // Named default delegate that destructures its single ItemDetailContext parameter and combines
    // the three vehicle detail use cases resolved from the scope.
    factory<CommercialBrandItemDetailInterface>(named("Commercial_Brand_Item_Detail_Default")) { (context: ItemDetailContext) ->
        CommercialBrandItemDetailDefault(
                context = context,
                getCar = get<GetProximityCarStationCarDetailUseCase>(),
                getBike = get<GetProximityBikeStationBikeDetailUseCase>(),
                getKickScooter = get<GetProximityKickScooterStationKickScooterDetailUseCase>())
    }

    // The unqualified binding re-passes the caller's context to the named default, so
    // get<CommercialBrandItemDetailInterface> yields CommercialBrandItemDetailDefault without
    // naming the qualifier. Swapping the implementation only needs this forward changed.
    factory<CommercialBrandItemDetailInterface> { (context: ItemDetailContext) ->
        get<CommercialBrandItemDetailInterface>(named("Commercial_Brand_Item_Detail_Default")) { parametersOf(context) }
    }

    // The view model's context goes to the unqualified delegate binding, which reaches the named
    // default. Without parametersOf(context), the delegate's destructuring would have no parameter
    // to read.
    viewModel { (context: ItemDetailContext) ->
        CommercialBrandItemDetailViewModel(
                delegate = get<CommercialBrandItemDetailInterface> { parametersOf(context) },
                mapDelegate = get(),
                sdkTagManager = get())
    }

    // Car Vehicle Detail

    factory<CarVehicleDetailInterface>(named("Car_Vehicle_Detail_Default")) { (context: CarVehicleContext) ->
        CarVehicleDetailDefault(
                context = context,
                getCars = get(),
                getStation = get(),
                appNetworkManager = get())
    }

    // This uses the same forwarding as the commercial brand binding: the CarVehicleContext is
    // handed unchanged to the named default.
    factory<CarVehicleDetailInterface> { (context: CarVehicleContext) ->
        get<CarVehicleDetailInterface>(named("Car_Vehicle_Detail_Default")) { parametersOf(context) }
    }

    // adapters gathers every CarVehicleDelegateProvider in the scope, with equal duplicates
    // removed, so a provider bound twice reaches the view model once.
    viewModel { (context: CarVehicleContext) ->
        CarVehicleDetailViewModel(
                carVehicleDetailDelegate = get<CarVehicleDetailInterface> { parametersOf(context) },
                sdkTagManager = get(),
                adapters = getAll<CarVehicleDelegateProvider>().distinct(),
                dispatcherProvider = get())
    }

    // Ridesharing ad detail

    factory<RidesharingAdDetailInterface>(named("Ride_Sharing_Ad_Detail_Default")) { RidesharingAdDetailDefault() }

    // Unqualified binding that resolves to the default implementation
    factory<RidesharingAdDetailInterface> {
        get<RidesharingAdDetailInterface>(named("Ride_Sharing_Ad_Detail_Default"))
    }

    // This view model takes no parameters, so its delegate is resolved through the unqualified
    // forward binding alone.
    viewModel {
        RidesharingAdDetailViewModel(ridesharingInterface = get<RidesharingAdDetailInterface>())
    }
}

/**
 * Module.plus(Module) in Koin yields a List<Module>, so this value carries the server action views'
 * own definitions followed by [maasRelatedModule]; the list must be loaded together for the
 * cross-module get() calls to resolve.
 */
val serverActionViewModules: List<Module> = module {

    // Unlike the factories here, single gives every caller the same repository, so the handler
    // list is collected once, at first resolution.
    single(definition = ActionErrorHandlerRepositoryProvider)

    // Each of these factories creates a new use case on every lookup.
    factory(definition = getPlaceItemBrandUseCaseDefinition)

    factory(definition = getProximityPlaceUseCaseDefinition)

    factory(definition = getProximityBikeStationBikesUseCaseDefinition)

    factory(definition = getProximityCarStationUseCaseDefinition)

    factory(definition = getProximityCarStationCarVehiclesUseCaseDefinition)

    factory(definition = getProximityChargingStationDocksUseCaseDefinition)

    factory(definition = getProximityScooterStationScootersUseCaseDefinition)

    factory(definition = getRidesharingAdsUseCaseDefinition)

    factory(definition = getRideSharingUserJourneyUseCaseDefinition)

    // The three detail view models take their place or context as the first parameter.
    viewModel(definition = bikeStationDetailViewModelDefinition)

    viewModel(definition = chargingStationDetailViewModelDefinition)

    // Callers must resolve this with parametersOf(placeId), since
    // KickScooterStationDetailViewModelProvider reads the id at index 0.
    viewModel(definition = KickScooterStationDetailViewModelProvider)
} + maasRelatedModule
