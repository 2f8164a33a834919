package com.`is`.android.views.serveractionviews

import com.calberio.core.feature.maas.CarVehicleDetailInterface
import com.calberio.core.feature.maas.CodeValidationInterface
import com.calberio.core.feature.maas.CommercialBrandItemDetailInterface
import com.calberio.core.feature.maas.RidesharingAdDetailInterface
import com.calberio.feature.interop.maas.ui.CarVehicleDelegateProvider
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.serveractionsviews.CarVehicleContext
import com.calberio.model.core.data.serveractionsviews.ItemDetailContext
import com.calberio.repository.proximity.data.ProximityRepository
import com.`7`.GetProximityBikeStationBikeDetailUseCase
import com.`7`.GetProximityCarStationCarDetailUseCase
import com.`7`.GetProximityKickScooterStationKickScooterDetailUseCase
import com.`is`.android.views.serveractionviews.carvehicledetail.list.CarVehicleDetailViewModel
import com.`is`.android.views.serveractionviews.commercialbranditemdetail.BrandItemAdapter
import com.`is`.android.views.serveractionviews.commercialbranditemdetail.CodeValidationImpl
import com.`is`.android.views.serveractionviews.commercialbranditemdetail.CommercialBrandItemDetailDefault
import com.`is`.android.views.serveractionviews.commercialbranditemdetail.MaasBrandDetailAdapter
import com.`is`.android.views.serveractionviews.ridesharingaddetail.RidesharingAdDetailDefault
import com.`is`.android.views.serveractionviews.ridesharingaddetail.RidesharingAdDetailViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Module.plus(Module) in Koin yields a List<Module>, so this value carries this module followed by
 * maasRelatedModule(); the list must be loaded together for the cross-module get() calls to
 * resolve.
 */
val serverActionViewModules: List<Module> = module {

    // Definitions in this block resolve only from a scope opened for MaasFragment.
    scope(named<MaasFragment>()) {

        scoped<MaasServiceActionFragmentArgsProvider> {
            MaasServiceActionFragmentArgsProviderImpl(get())
        }

        // Scoped to MaasFragment, so the fragment and anything asking for MapMullableData inside
        // that scope share one view model instance.
        scoped {
            MaasServiceActionViewModel(
                    original = get(),
                    savedStateHandle = get(),
                    defaultDispatcher = get(),
                    commonDatasource = get(),
                    onMessageEmitter = get(),
                    userRepository = get(),
                    travelAppDatasource = get(),
                    walletV2Repository = get(),
                    mobileiticketRepository = get(),
                    networkManager = get(),
                    networkConfiguration = get()
            )
        } bind MapMullableData::class

    }

    // This view model is reachable only from a BottomSheetServeActionFragment scope.
    scope(named<BottomSheetServeActionFragment>()) {
        viewModel {
            BottomSheetServeActionViewModel()
        }

    }

    // One navigation manager is shared by every bike and car detail consumer.
    single<BrandDetailNavigationManager> {
        MaasBrandDetailNavigationManager()
    }

    // A factory, so each request gets a new action manager.
    factory<KickScooterDetailActionManager> {
        MaaSKickScooterDetailActionManager()
    }

    // Declared as a single, so every consumer shares one instance, and the use case lambda asks
    // for a fresh factory each call with the context it is given.
    single<CarVehicleDetailInterface> {
        CarVehicleDetailImpl(
                bottomSheetCreatorBuilder = { get() },
                carItemDetailUseCase = { (context: CarVehicleContext?) -> get<GetProximityCarStationCarDetailUseCase> { parametersOf(context) } },
                navigationManager = get<BrandDetailNavigationManager>(),
                interopServiceActionUseCase = get<MaaSInteropServiceActionUseCase>(),
                defaultDispatcher = get(),
                networkManager = get(),
                commonDatasource = get(),
                proximityRepository = get<ProximityRepository>()
        )
    }

    // The three parameters are destructured by position, so callers must pass them in this order:
    // context, complaint referential, order.
    viewModel { (context: KickScooterContext.CharterContext, cRef: ComplaintReferential?, order: KickScooterOrderResponse?) ->
        KickScooterDetailViewModel(
                defaultDispatcher = get(),
                kickScooterDetailUseCaseProvider = { get<GetProximityKickScooterStationKickScooterDetailUseCase>() },
                commonDatasource = get(),
                applicationContext = get(),
                networkManager = get(),
                kickScooterDetailActionManager = get(),
                kickScooterContext = context,
                complaintReferential = cRef,
                kickScooterOrderResponse = order,
                isAppForeground = get(named(BuildConfig.IS_APP_FOREGROUND_COMPONENT_NAME)),
                interopServiceActionUseCase = get<MaaSInteropServiceActionUseCase>(),
                onMessageEmitter = get()
        )
    }

    // The first parameter is required; it is captured and forwarded to the bike use case every
    // time the lambda runs.
    viewModel {
        val bikeType = it[0]
        BikeDetailViewModel(
                defaultDispatcher = get(),
                bikeItemDetailUseCase = { get<GetProximityBikeStationBikeDetailUseCase> { parametersOf(bikeType) } },
                commonDatasource = get(),
                bikeItemDetailActionMaster = get(),
                applicationContext = get(),
                brandConfigurationProvider = get(),
                networkManager = get(),
                bikeConfiguration = get(),
                isAppForeground = get(named(BuildConfig.IS_APP_FOREGROUND_COMPONENT_NAME)),
                interopServiceActionUseCase = get<MaaSInteropServiceActionUseCase>(),
                serviceActionContext = get(),
                onMessageEmitter = get()
        )
    }

    // A single that reads it[0]: only the parameters of the first request build the proxy, and
    // later requests reuse it whatever they pass. The first get must supply a parameter, or it[0]
    // fails.
    single {
        BikeItemDetailActionMasterProxy(
                context = it[0],
                factory = get()
        )
    } bind BikeDetailActionMaster::class

    single<BikeDetailActionMasterFactory> {
        BikeItemDetailActionMasterFactoryImpl(
                brandDetailNavigationManagerProvider = { get<BrandDetailNavigationManager>() },
                bottomSheetNavigationManagerProvider = { get<BottomSheetNavigationManager>() },
                maasInteropServiceActionUseCaseProvider = { get<MaaSInteropServiceActionUseCase>() },
                httpClientProvider = { (get<AppNetworkManager>().getKtorClient(URL_MAAS)) },
                maasDepositUseCase = get(),
                bikeAdditionaObjectProvider = { get() },
        )
    }

    // When no CarVehicleDetailInterface is passed, the single is fetched instead; it is created
    // once, so the null parameter only matters on its first creation.
    viewModel { (carItemDetail: CarVehicleDetailInterface?) ->
        CarStationDetailViewModel(
                carItemDetail = carItemDetail
                        ?: get<CarVehicleDetailInterface> { parametersOf(null) },
                interopServiceActionUseCase = get<MaaSInteropServiceActionUseCase>(),
                defaultDispatcher = get(),
                networkManager = get(),
                serviceActionContext = get(),
                preferenceManager = get(),
                networkConfiguration = get(),
                onMessageEmitter = get(),
                isAppForeground = get(named(BuildConfig.IS_APP_FOREGROUND_COMPONENT_NAME)),
                maasProviderConfiguration = get(),
                httpClientProvider = { get<AppNetworkManager>().getKtorClient(MAAS_PROVIDERS_SERVICE_NAME, 3) },
                walletManager = get(),
                walletConfiguration = get(),
                walletServiceRepository = get()
        )
    }

    viewModel {
        ReservationDetailViewModel(
                serviceActionReservationDetailUseCase = get<ServiceActionReservationDetailUseCase>(),
                serviceActionFragmentDelegate = get<ServiceActionFragmentDelegate>(),
                defaultDispatcher = get(),
                timeProvider = get(),
                interopServiceActionUseCase = get<MaaSInteropServiceActionUseCase>(),
                servicePhoneHelper = get(),
                maasProviderConfiguration = get(),
                onMessageEmitter = get()
        )
    }

    viewModel {
        SelectTimeSlotViewModel(
                maasPassToApiMapper = get(),
                defaultDispatcher = get()
        )
    }
} + maasRelatedModule()

fun maasRelatedModule(): Module = module {

    // A new validator is created on each request, so it holds no state between uses.
    factory<CodeValidationInterface> { CodeValidationImpl() }

    factory {
        // getOrNull lets the use case be built when no repository is registered, in which case it
        // receives null.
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

    // The ItemDetailContext parameter is required and is forwarded unchanged by the unqualified
    // binding below.
    factory<CommercialBrandItemDetailInterface>(named("Commercial_Brand_Item_Detail_Default")) { (context: ItemDetailContext) ->
        CommercialBrandItemDetailDefault(
                context = context,
                carItemDetailUseCase = get<GetProximityCarStationCarDetailUseCase>(),
                bikeItemDetailUseCase = get<GetProximityBikeStationBikeDetailUseCase>(),
                kickScooterItemDetailUseCase = get<GetProximityKickScooterStationKickScooterDetailUseCase>())
    }

    // Unqualified binding that resolves to the default implementation
    factory<CommercialBrandItemDetailInterface> { (context: ItemDetailContext) ->
        get<CommercialBrandItemDetailInterface>(named("Commercial_Brand_Item_Detail_Default")) { parametersOf(context) }
    }

    viewModel { (context: CarVehicleContext) ->
        CarVehicleDetailViewModel(
                carVehicleDetail = get<CarVehicleDetailInterface> { parametersOf(context) },
                defaultDispatcher = get(),
                tagManager = get(),
                carVehicleDelegateProviders = getAll<CarVehicleDelegateProvider>().distinct()
        )
    }

    factory<RidesharingAdDetailInterface>(named("Ride_Sharing_Ad_Detail_Default")) { RidesharingAdDetailDefault() }

    // Unqualified binding that resolves to the default implementation
    factory<RidesharingAdDetailInterface> {
        get<RidesharingAdDetailInterface>(named("Ride_Sharing_Ad_Detail_Default"))
    }

    viewModel {
        RidesharingAdDetailViewModel(ridesharingAdDetail = get<RidesharingAdDetailInterface>())
    }

    factory<BrandItemAdapter> {
        MaasBrandDetailAdapter()
    }
}
