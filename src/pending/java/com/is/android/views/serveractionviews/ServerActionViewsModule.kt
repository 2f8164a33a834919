package com.`is`.android.views.serveractionviews

import com.calberio.core.feature.maas.CarVehicleDetailInterface
import com.calberio.core.feature.maas.CodeValidationInterface
import com.calberio.core.feature.maas.CommercialBrandItemDetailInterface
import com.calberio.core.feature.maas.RidesharingAdDetailInterface
import com.calberio.model.core.data.serveractionsviews.CarVehicleContext
import com.calberio.model.core.data.serveractionsviews.ItemDetailContext
import com.`7`.GetProximityBikeStationBikeDetailUseCase
import com.`7`.GetProximityCarStationCarDetailUseCase
import com.`7`.GetProximityKickScooterStationKickScooterDetailUseCase
import com.`is`.android.views.serveractionviews.carvehicledetail.list.CarVehicleDetailDefault
import com.`is`.android.views.serveractionviews.carvehicledetail.list.CarVehicleDetailViewModel
import com.`is`.android.views.serveractionviews.commercialbranditemdetail.BrandItemAdapter
import com.`is`.android.views.serveractionviews.commercialbranditemdetail.CommercialBrandItemDetailViewModel
import com.`is`.android.views.serveractionviews.ridesharingaddetail.RidesharingAdDetailViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Each factory and viewModel definition here builds a new instance on every lookup, so nothing
 * declared in this module is shared between callers.
 */
val maasRelatedModule = module {

    // Code Validation

    factory { CodeValidationDefault(displayErrorMessage = get(), sdkTagManager = get()) as CodeValidationInterface }


    // Car Station Detail

    factory { GetProximityCarStationCarDetailUseCase(repository = get()) }


    // Bike Station Detail

    factory { GetProximityBikeStationBikeDetailUseCase(repository = get()) }


    // Kick Scooter Station Detail

    factory { GetProximityKickScooterStationKickScooterDetailUseCase(repository = get()) }


    // Brand Item Detail

    factory<CommercialBrandItemDetailInterface>(named("Commercial_Brand_Item_Detail_Default")) { (itemDetailContext: ItemDetailContext) ->
        CommercialBrandItemDetailDefault(
                itemDetailContext = itemDetailContext,
                getPlaceItemBrandUseCase = get(),
                displayErrorMessage = get(),
                sdkTagManager = get(),
        )
    }

    // An unqualified lookup of CommercialBrandItemDetailInterface lands here and forwards the same
    // ItemDetailContext to the named default, so both lookups yield the same implementation type.
    factory<CommercialBrandItemDetailInterface> { (itemDetailContext: ItemDetailContext) ->
        get<CommercialBrandItemDetailInterface>(named("Commercial_Brand_Item_Detail_Default"),
                parameters = { parametersOf(itemDetailContext) })
    }

    // Parameters must be passed in this order: context, internal item id, brand. Only the context
    // is forwarded to the interface factory; the other four dependencies are resolved from the
    // container.
    viewModel { (itemDetailContext: ItemDetailContext, internalItemId: String, itemBrand: String) ->
        CommercialBrandItemDetailViewModel(
                internalItemId,
                itemBrand,
                get<CommercialBrandItemDetailInterface>(parameters = { parametersOf(itemDetailContext) }),
                get(),
                get(),
                get(),
                get()
        )
    }


    // Car Vehicle Detail

    factory<CarVehicleDetailInterface>(named("Car_Vehicle_Detail_Default")) { (contract: CarVehicleContext ) ->
        CarVehicleDetailDefault(
                carVehicleContext = contract,
                getProximityCarStationCarVehiclesUseCase = get(),
                getProximityCarStationUseCase = get(),
                networkManager = get())
    }

    // Same forwarding as for brand items: the unqualified binding delegates to the named default
    // and must receive a CarVehicleContext as its first parameter.
    factory<CarVehicleDetailInterface> { (contract: CarVehicleContext) ->
        get<CarVehicleDetailInterface>(named("Car_Vehicle_Detail_Default"),
                parameters = { parametersOf(contract) })
    }

    // Constructor arguments are resolved by type, from injected parameters or from the container.
    viewModelOf(::CarVehicleDetailViewModel)


    // Ridesharing ad detail

    factory<RidesharingAdDetailInterface>(named("Ride_Sharing_Ad_Detail_Default")) { (contract: FacilityCapabilityContract) ->
        RidesharingAdDetailDefault(
                contract = contract,
                updatePurposeUseCase = get(),
                adminLevelsFullNameUseCase = get(),
                analyticsRepository = get(),
                resultCache = get(),
                networkManager = get(),
                simpleResultCache = get()
        )
    }

    // Forwards FacilityCapabilityContract to the named default; a lookup without that parameter
    // fails when the lambda destructures it.
    factory<RidesharingAdDetailInterface> {
        (contract: FacilityCapabilityContract) ->
        get<RidesharingAdDetailInterface>(named("Ride_Sharing_Ad_Detail_Default"),
                parameters = { parametersOf(contract) }
        )
    }


    // Resolves each constructor argument by type, so RidesharingAdDetailInterface comes from the
    // unqualified binding above.
    viewModelOf(::RidesharingAdDetailViewModel)


    factory { BrandItemAdapter(context = get(), displayImage = get()) }
}

/**
 * Module.plus(Module) in Koin yields a List<Module>, so this value carries the server action views'
 * own definitions followed by [maasRelatedModule]; the list must be loaded together for the
 * cross-module get() calls to resolve.
 */
val serverActionViewModules: List<Module> = module {

    single(definition = ActionErrorHandlerRepositoryProvider)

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

    viewModel(definition = KickScooterStationDetailViewModelProvider)
} + maasRelatedModule
