/*
 * Registers the home and around-me feature's dependencies with Koin so screens and use cases can
 * be injected by type. Most entries are factories that build a new instance on every lookup, while
 * a few are singles shared across the whole Koin application. Detail view providers carry string
 * qualifiers and are also bound to a shared interface, so they can be looked up one by one or
 * collected as a group. A separate public module supplies the map delegate behind its interface,
 * with its four dependencies resolved from whatever modules are loaded when it is first requested.
 */
package com.calberio.homearoundme.koin

import com.calberio.feature.interop.homearoundme.AroundMeDetailViewProvider
import com.calberio.homearoundme.ui.aroundme.AroundMeMapDefaultDelegate
import com.calberio.homearoundme.ui.aroundme.IAroundMeMapDelegate
import com.calberio.homearoundme.ui.aroundme.aroundmedetailviewproviders.DefaultClusteredLineStopPointAroundMeDetailViewProvider
import com.calberio.homearoundme.ui.aroundme.aroundmedetailviewproviders.DefaultPointOfInterestAroundMeDetailViewProvider
import com.calberio.homearoundme.ui.aroundme.aroundmedetailviewproviders.DefaultRideSharingAdAroundMeDetailViewProvider
import com.calberio.homearoundme.ui.aroundme.aroundmedetailviewproviders.DefaultRideSharingStationAroundMeDetailViewProvider
import com.calberio.homearoundme.ui.aroundme.aroundmedetailviewproviders.DefaultStopAreaAroundMeDetailViewProvider
import com.calberio.homearoundme.ui.aroundme.aroundmedetailviewproviders.DefaultStopPointAroundMeDetailViewProvider
import com.calberio.homearoundme.ui.aroundme.aroundmedetailviewproviders.DefaultStopPointWithSchedulesAroundMeDetailViewProvider
import com.calberio.homearoundme.ui.home.search.ProximityMapDelegate
import com.calberio.model.feature.homearoundme.WidgetDataProvider
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

internal val homeAroundMeModule = module {
    single(definition = CategoryLocalDataSourceDefinition) // We make it singleton but can be factory

    // As a single, one repository instance is created lazily and shared by every consumer, so any
    // state it holds is visible to all of them.
    single(definition = CategoryRepositoryDefinition)

    factory(definition = GetAroundMeCategoriesUseCaseDefinition)

    factory(definition = GetProximityListItemsUseCaseDefinition)

    factory(definition = ProximityMapItemsFactory)

    factory(definition = ProximityDetailedItemFactory)

    factory(definition = CarSharingStationInfoFactory)

    factory(definition = KickScooterStationInfoFactory)

    factory(definition = ChargingStationInfoFactory)

    factory(definition = GetFreeFloatingFloatingDetailUseCaseDefinition)

    factory(definition = GetProximityDetailUseCaseDefinition)

    factory(definition = GetClusteredLineStopPointInfoUseCaseDefinition)

    factory(definition = GetStopPointDetailsUseCaseDefinition)

    factory(definition = GetParkingInfoUseCaseDefinition)
    // Unlike its neighbours, this delegate is a single, so every injector gets the same instance
    // and shares its state.
    single(definition = HomeFabDelegateDefinition)

    factory(definition = GetBannersUseCaseDefinition)

    factory(definition = DismissBannerUseCaseDefinition)

    factory(definition = DrawZoneShapeUseCaseDefinition)

    factory(definition = GetBrandServiceZonesUseCaseDefinition)

    factory(definition = FavoritesDelegateDefinition)

    factory(definition = HomeViewModelDefinition)

    factory(definition = HomeMapViewModelDefinition)

    // The bind call adds ProximityMapDelegate as a secondary type, so a request for that type also
    // resolves here and still gets a new instance each time.
    factory(definition = ProximityMapDelegateDefinition).bind<ProximityMapDelegate>()


    factory(definition = AroundMeBottomSheetViewModelDefinition)

    factory(definition = ClusteringConfigurationViewModelDefinition)

    factory(definition = AroundMeDetailBottomSheetViewModelDefinition)

    factory(definition = AroundMeAccessibleViewModelDefinition)

    // Each provider is registered under its own qualifier and bound to both the shared interface
    // and its concrete class. A qualified lookup picks exactly one provider, while getAll of
    // AroundMeDetailViewProvider returns all seven registered below.
    factory(named("stop_area_component"), definition = DefaultStopAreaAroundMeDetailViewProviderDefinition).binds(arrayOf(AroundMeDetailViewProvider::class, DefaultStopAreaAroundMeDetailViewProvider::class))

    factory(named("clustered_line_stop_point"), definition = DefaultClusteredLineStopPointAroundMeDetailViewProviderDefinition).binds(arrayOf(AroundMeDetailViewProvider::class, DefaultClusteredLineStopPointAroundMeDetailViewProvider::class))

    factory(named("stop_point_with_schedules"), definition = DefaultStopPointWithSchedulesAroundMeDetailViewProviderDefinition).binds(arrayOf(AroundMeDetailViewProvider::class, DefaultStopPointWithSchedulesAroundMeDetailViewProvider::class))

    factory(named("point_of_interest"), definition = DefaultPointOfInterestAroundMeDetailViewProviderDefinition).binds(arrayOf(AroundMeDetailViewProvider::class, DefaultPointOfInterestAroundMeDetailViewProvider::class))

    factory(named("ride_sharing_ad"), definition = DefaultRideSharingAdAroundMeDetailViewProviderDefinition).binds(arrayOf(AroundMeDetailViewProvider::class, DefaultRideSharingAdAroundMeDetailViewProvider::class))

    factory(named("ride_sharing_station"), definition = DefaultRideSharingStationAroundMeDetailViewProviderDefinition).binds(arrayOf(AroundMeDetailViewProvider::class, DefaultRideSharingStationAroundMeDetailViewProvider::class))

    factory(named("stop_point"), definition = DefaultStopPointAroundMeDetailViewProviderDefinition).binds(arrayOf(AroundMeDetailViewProvider::class, DefaultStopPointAroundMeDetailViewProvider::class))

    factory(definition = AroundMeDetailViewProviderContainerDefinition)

    factory(definition = GetHomeSettingsCardsUseCaseDefinition)

    // Binding to WidgetDataProvider lets this use case be found through that interface as well as
    // its own type.
    factory(definition = GetFavoriteBikeStationUseCaseDefinition).bind<WidgetDataProvider>()

    factory(definition = UpdateHomeSettingsCardUseCaseDefinition)

    factory(definition = BottomSheetSettingsViewModelDefinition)

    // Held as a single, so one filtering instance and any cached data are shared by all callers.
    single(definition = GetFilteredStopAreaUseCaseDefinition)

    factory(definition = MapFilteringDelegateDefinition)

    factory(definition = FetchAroundMeOptionsUseCaseDefinition)

    factory(definition = MapAroundMeOptionsToSettingsItemsUseCaseDefinition)

    factory(definition = MapAroundMeOptionsSublevelToSettingsItemsUseCaseDefinition)

    factory(definition = AroundMeOptionsViewModelDefinition)

    factory(definition = AroundMeOptionsSublevelViewModelDefinition)
}

/**
 * This module is public while the one above is internal, so it can be loaded from outside this
 * module. Koin resolves dependencies only when they are requested, so the order in which modules
 * are loaded does not matter.
 */
val homeAroundMeMapModule = module {
    // Registered only under the interface type, so a request for AroundMeMapDefaultDelegate itself
    // will not match this definition. Each get() is resolved by the constructor parameter's type
    // on first request, and if any of the four has no definition, that first request fails.
    single<IAroundMeMapDelegate> {
        AroundMeMapDefaultDelegate(
            context = get(),
            dispatcherProvider = get(),
            getMapItems = get(),
            filteringDelegate = get()
        )
    }
}
