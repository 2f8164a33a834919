package com.calberio.homearoundme.koin

import com.calberio.feature.interop.homearoundme.AroundMeDetailViewProvider
import com.calberio.feature.interop.homearoundme.AroundMeDetailViewProviderContainer
import com.calberio.homearoundme.BuildConfig
import com.calberio.homearoundme.data.category.CategoryLocalDataSource
import com.calberio.homearoundme.data.category.CategoryRepository
import com.calberio.homearoundme.domain.DismissBannerUseCase
import com.calberio.homearoundme.domain.DrawZoneShapeUseCase
import com.calberio.homearoundme.domain.GetAroundMeCategoriesUseCase
import com.calberio.homearoundme.domain.GetBannersUseCase
import com.calberio.homearoundme.domain.GetBrandServiceZonesUseCase
import com.calberio.homearoundme.domain.GetCarSharingStationInfoUseCase
import com.calberio.homearoundme.domain.GetChargingStationInfoUseCase
import com.calberio.homearoundme.domain.GetClusteredLineStopPointInfoUseCase
import com.calberio.homearoundme.domain.GetFilteredStopAreaUseCase
import com.calberio.homearoundme.domain.GetKickScooterStationInfoUseCase
import com.calberio.homearoundme.domain.GetParkingInfoUseCase
import com.calberio.homearoundme.domain.GetProximityDetailedItemUseCase
import com.calberio.homearoundme.domain.GetProximityListItemsUseCase
import com.calberio.homearoundme.domain.GetProximityMapItemsUseCase
import com.calberio.homearoundme.domain.GetStopPointDetailsUseCase
import com.calberio.homearoundme.domain.aroundme.v2.FetchAroundMeOptionsUseCase
import com.calberio.homearoundme.domain.aroundme.v2.MapAroundMeOptionsSublevelToSettingsItemsUseCase
import com.calberio.homearoundme.domain.aroundme.v2.MapAroundMeOptionsToSettingsItemsUseCase
import com.calberio.homearoundme.domain.detail.GetFreeFloatingFloatingDetailUseCase
import com.calberio.homearoundme.domain.detail.GetProximityDetailUseCase
import com.calberio.homearoundme.domain.home.GetFavoriteBikeStationUseCase
import com.calberio.homearoundme.domain.home.GetHomeSettingsCardsUseCase
import com.calberio.homearoundme.domain.home.UpdateHomeSettingsCardUseCase
import com.calberio.homearoundme.ui.accessibility.AroundMeAccessibleViewModel
import com.calberio.homearoundme.ui.aroundme.AroundMeBottomSheetViewModel
import com.calberio.homearoundme.ui.aroundme.AroundMeDetailBottomSheetViewModel
import com.calberio.homearoundme.ui.aroundme.MapFilteringDelegate
import com.calberio.homearoundme.ui.aroundme.aroundmedetailviewproviders.DefaultClusteredLineStopPointAroundMeDetailViewProvider
import com.calberio.homearoundme.ui.aroundme.aroundmedetailviewproviders.DefaultPointOfInterestAroundMeDetailViewProvider
import com.calberio.homearoundme.ui.aroundme.aroundmedetailviewproviders.DefaultRideSharingAdAroundMeDetailViewProvider
import com.calberio.homearoundme.ui.aroundme.aroundmedetailviewproviders.DefaultRideSharingStationAroundMeDetailViewProvider
import com.calberio.homearoundme.ui.aroundme.aroundmedetailviewproviders.DefaultStopAreaAroundMeDetailViewProvider
import com.calberio.homearoundme.ui.aroundme.aroundmedetailviewproviders.DefaultStopPointAroundMeDetailViewProvider
import com.calberio.homearoundme.ui.aroundme.aroundmedetailviewproviders.DefaultStopPointWithSchedulesAroundMeDetailViewProvider
import com.calberio.homearoundme.ui.aroundme.clusteringconfig.ClusteringConfigurationViewModel
import com.calberio.homearoundme.ui.aroundme.v2.AroundMeOptionsSublevelViewModel
import com.calberio.homearoundme.ui.aroundme.v2.AroundMeOptionsViewModel
import com.calberio.homearoundme.ui.home.FavoritesDelegate
import com.calberio.homearoundme.ui.home.HomeFabDelegate
import com.calberio.homearoundme.ui.home.HomeMapViewModel
import com.calberio.homearoundme.ui.home.HomeViewModel
import com.calberio.homearoundme.ui.home.search.ProximityMapDelegate
import com.calberio.homearoundme.ui.home.settings.BottomSheetSettingsViewModel
import com.calberio.model.feature.homearoundme.WidgetDataProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

internal val homeAroundMeModule = module {
    // The assets file name comes from a string resource whose id is stored in BuildConfig, so each
    // build variant can point at a different file. It is read through androidContext(), so the
    // Koin start-up must have registered an Android context before this is first resolved.
    single {
        CategoryLocalDataSource(
            androidContext().resources,
            androidContext().getString(BuildConfig.aroundmeAssetsFileName)
        )
    } // We make it singleton but can be factory

    // CategoryRepository is a single, so every consumer, including GetAroundMeCategoriesUseCase
    // and AroundMeBottomSheetViewModel, shares one repository over the single
    // CategoryLocalDataSource.
    single {
        CategoryRepository(
            localDataSource = get()
        )
    }

    factory {
        GetAroundMeCategoriesUseCase(
            categoryRepository = get(),
            getConfigUseCase = get(),
            userSessionUseCase = get(),
            dispatchers = get()
        )
    }

    factory {
        GetProximityListItemsUseCase(
            proximityRepository = get(),
            serviceDatesRepository = get(),
            mutatePositionUseCase = get(),
            dispatcherProvider = get()
        )
    }

    factory {
        GetProximityMapItemsUseCase(
            proximityRepository = get(),
            serviceDatesRepository = get(),
            dispatcherProvider = get()
        )
    }

    factory {
        GetProximityDetailedItemUseCase(
            proximityRepository = get(),
            dispatchers = get()
        )
    }

    factory {
        GetCarSharingStationInfoUseCase(
            freeFloatingRepository = get(),
            dispatcherProvider = get()
        )
    }

    factory {
        GetKickScooterStationInfoUseCase(
            freeFloatingRepository = get(),
            dispatcherProvider = get()
        )
    }

    factory {
        GetChargingStationInfoUseCase(
            chargingStationRepository = get(),
            dispatcherProvider = get()
        )
    }

    factory {
        GetFreeFloatingFloatingDetailUseCase(get())
    }

    factory {
        GetProximityDetailUseCase(
            getCarSharingStationInfoUseCase = get(),
            getChargingStationInfoUseCase = get(),
            getFreeFloatingFloatingDetailUseCase = get()
        )
    }

    // This use case needs seven collaborators, all resolved from other modules. A missing
    // definition for any of them fails only when this factory is first requested, not when the
    // module loads.
    factory {
        GetClusteredLineStopPointInfoUseCase(
            stopPointRepository = get(),
            serviceDatesRepository = get(),
            getVehicleLabelUseCase = get(),
            vehicleDepartureTimeUseCase = get(),
            userSessionUseCase = get(),
            dispatcherProvider = get(),
            getConfigUseCase = get()

        )
    }

    factory {
        GetStopPointDetailsUseCase(
            stopPointRepository = get(),
            getVehicleLabelUseCase = get(),
            vehicleDepartureTimeUseCase = get(),
            userSessionUseCase = get(),
            dispatcherProvider = get(),
            getConfigUseCase = get()
        )
    }

    factory {
        GetParkingInfoUseCase(
            parkingRepository = get(),
            dispatchers = get()
        )
    }
    // HomeFabDelegate is a single while HomeViewModel is a factory. Every HomeViewModel therefore
    // gets the same delegate instance, and anything it holds outlives a single view model.
    single {
        HomeFabDelegate(
            mapper = get()
        )
    }

    factory {
        GetBannersUseCase(
            bannerRepository = get(),
            bannerPreferences = get(),
            appDispatchers = get()
        )
    }

    factory {
        DismissBannerUseCase(
            bannerRepository = get()
        )
    }

    factory {
        DrawZoneShapeUseCase()
    }

    factory {
        GetBrandServiceZonesUseCase(
            brandServiceZonesRepository = get(),
            dispatcherProvider = get()
        )
    }

    factory {
        FavoritesDelegate(
            searchRepository = get(),
            selectedNetwordProvider = get(),
            splitInstallManager = get(),
        )
    }

    // HomeViewModel is a factory, so each request builds a new one along with new factory-scoped
    // delegates such as ProximityMapDelegate and FavoritesDelegate. HomeFabDelegate is the
    // exception, because it is a single.
    factory {
        HomeViewModel(
            initializeUseCase = get(),
            getSelectedReseauUseCase = get(),
            homeFabDelegate = get(),
            proximityMapDelegate = get(),
            favoritesDelegate = get(),
            searchHomeDelegate = get(),
            markFavoritesSettingsAsViewedForeverDelegate = get(),
            headsetConnectionDelegate = get(),
            announceWaitingFastPushDetailsDelegate = get(),
            enableTTSUseCase = get()
        )
    }

    factory {
        HomeMapViewModel(
            mapFilteringDelegate = get(),
            updateMapStateUseCase = get(),
            updateMyPositionUseCase = get(),
            positionUpdatesUseCase = get(),
            getConfigUseCase = get(),
            autoSelectedAreaToDisplayUseCase = get()
        )
    }

    // The bind adds a secondary binding to the same type this definition already provides, so
    // resolving ProximityMapDelegate works the same with or without it. HomeViewModel receives a
    // new delegate on each resolution because this is a factory.
    factory {
        ProximityMapDelegate(
            proximityGroupItemsMapper = get(),
            proximityMapItemsConfigsMapper = get(),
            proximityDetailMapper = get(),
            getProximityDetailUseCase = get(),
            getProximityDetailedItemUseCase = get(),
            selectNetworkV2UseCase = get(),
            getClusteredLineStopPointInfoUseCase = get(),
            getStopPointDetailsUseCase = get(),
            getProximityMapItemsUseCase = get(),
            detailViewProviderContainer = get(),
            homeAnalyticsAdapter = get(),
            getFilteredStopAreaUseCase = get()
        )
    }.bind<ProximityMapDelegate>()


    factory {
        AroundMeBottomSheetViewModel(
            categoryRepository = get(),
            navigator = get(),
            selectedSubLevelIdsSave = get()
        )
    }

    factory {
        ClusteringConfigurationViewModel(
            getFilteredStopAreaUseCase = get(),
            syncSettingsUseCase = get(),
            resetFilteredPOIStopAreaSettingsUseCase = get(),
            getFilteredPOIStopAreaSettingsUseCase = get(),
            freeFloatingFilterElements = get(),
            rideSharingLabelResolver = get(),
            featureManager = get()
        )
    }

    // applicationScope is injected so that work started here can run in a scope that outlives this
    // view model.
    factory {
        AroundMeDetailBottomSheetViewModel(
            aroundMeDetailViewProviderContainer = get(),
            applicationScope = get()
        )
    }

    factory {
        AroundMeAccessibleViewModel(
            resources = get(),
            networkSessionMapper = get(),
            selectedWorkProfileUseCase = get()
        )
    }

    // Each provider is registered under its own name and bound both to AroundMeDetailViewProvider
    // and to its concrete class. The shared interface binding lets getAll() in
    // AroundMeDetailViewProviderContainer collect every provider. The concrete binding lets a
    // caller ask for one provider by type. If the interface is dropped from the binds list, that
    // provider leaves the container.
    factory(named("stop_area_component")) {
        DefaultStopAreaAroundMeDetailViewProvider(
            accessibleActionProvider = get()
        )
    }.binds(arrayOf(AroundMeDetailViewProvider::class, DefaultStopAreaAroundMeDetailViewProvider::class))

    factory(named("clustered_line_stop_point")) {
        DefaultClusteredLineStopPointAroundMeDetailViewProvider(
            accessibleActionProvider = get()
        )
    }.binds(arrayOf(AroundMeDetailViewProvider::class, DefaultClusteredLineStopPointAroundMeDetailViewProvider::class))

    factory(named("stop_point_with_schedules")) {
        DefaultStopPointWithSchedulesAroundMeDetailViewProvider(
            accessibleActionProvider = get()
        )
    }.binds(arrayOf(AroundMeDetailViewProvider::class, DefaultStopPointWithSchedulesAroundMeDetailViewProvider::class))

    factory(named("point_of_interest")) {
        DefaultPointOfInterestAroundMeDetailViewProvider(
            accessibleActionProvider = get()
        )
    }.binds(arrayOf(AroundMeDetailViewProvider::class, DefaultPointOfInterestAroundMeDetailViewProvider::class))

    factory(named("ride_sharing_ad")) {
        DefaultRideSharingAdAroundMeDetailViewProvider(
            accessibleActionProvider = get()
        )
    }.binds(arrayOf(AroundMeDetailViewProvider::class, DefaultRideSharingAdAroundMeDetailViewProvider::class))

    factory(named("ride_sharing_station")) {
        DefaultRideSharingStationAroundMeDetailViewProvider(
            accessibleActionProvider = get()
        )
    }.binds(arrayOf(AroundMeDetailViewProvider::class, DefaultRideSharingStationAroundMeDetailViewProvider::class))

    factory(named("stop_point")) {
        DefaultStopPointAroundMeDetailViewProvider(
            accessibleActionProvider = get()
        )
    }.binds(arrayOf(AroundMeDetailViewProvider::class, DefaultStopPointAroundMeDetailViewProvider::class))

    // getAll() resolves every definition bound to AroundMeDetailViewProvider, which here means the
    // seven named factories above. A provider added without that binding is never offered to the
    // container. Because this is a factory, each container resolution builds fresh provider
    // instances.
    factory {
        AroundMeDetailViewProviderContainer(
            allProviders = getAll()
        )
    }

    factory {
        GetHomeSettingsCardsUseCase(
            searchRepository = get(),
            splitInstallManager = get(),
        )
    }

    // The extra WidgetDataProvider binding lets code that asks for that interface receive this use
    // case. A get<GetFavoriteBikeStationUseCase>() still resolves it by its own type.
    factory {
        GetFavoriteBikeStationUseCase(
            favoriteBikeStationRepository = get(),
            getLineImageUrlUseCase = get()
        )
    }.bind<WidgetDataProvider>()

    factory {
        UpdateHomeSettingsCardUseCase(get())
    }

    factory {
        BottomSheetSettingsViewModel(
            getHomeSettingsCardsUseCase = get()
        )
    }

    // This is a single, unlike the other use cases, so MapFilteringDelegate, ProximityMapDelegate
    // and ClusteringConfigurationViewModel all receive the same instance. Any state it keeps is
    // shared across those consumers. Turning it into a factory would give each one a separate
    // copy.
    single {
        GetFilteredStopAreaUseCase(
            stopAreaRepository = get(),
            getSelectedFiltersUseCase = get()
        )
    }

    factory {
        MapFilteringDelegate(
            getFilteredStopAreaUseCase = get(),
            proximityMapItemsConfigMapper = get()
        )
    }

    factory {
        FetchAroundMeOptionsUseCase(
            aroundMeCellRepository = get(),
            appDispatchers = get()
        )
    }

    factory {
        MapAroundMeOptionsToSettingsItemsUseCase(
            iconMapper = get()
        )
    }

    factory {
        MapAroundMeOptionsSublevelToSettingsItemsUseCase(
            iconMapper = get()
        )
    }

    // loadAroundMeOptionsUseCase is filled by type, so it receives the FetchAroundMeOptionsUseCase
    // factory defined above even though the parameter name differs.
    factory {
        AroundMeOptionsViewModel(
            loadAroundMeOptionsUseCase = get(),
            mapAroundMeOptions = get()
        )
    }

    // savedStateHandle is resolved through get(), so this view model must be created through a
    // Koin path that supplies a SavedStateHandle. A plain resolution without one fails.
    factory {
        AroundMeOptionsSublevelViewModel(
            fetchAroundMeOptionsUseCase = get(),
            mapAroundMeOptionsSublevelToSettingsItemsUseCase = get(),
            categoryReverseIdMapper = get(),
            savedStateHandle = get()
        )
    }
}
