package com.calberio.homearoundme.koin

import com.calberio.homearoundme.ui.aroundme.AroundMeMapDefaultDelegate
import com.calberio.homearoundme.ui.aroundme.IAroundMeMapDelegate
import org.koin.dsl.module

/**
 * Singles are built once per Koin container and shared; factories build a new instance on every
 * get(), so use cases here hold no state across injections.
 */
val homeAroundMeModule = module {
    single(definition = CategoryLocalDataSourceDefinition)
    factory(definition = GetFreeFloatingFloatingDetailUseCaseDefinition)
    factory(definition = GetProximityDetailUseCaseDefinition)
    factory(definition = GetClusteredLineStopPointInfoUseCaseDefinition)
    factory(definition = GetStopPointDetailsUseCaseDefinition)
    factory(definition = GetParkingInfoUseCaseDefinition)
    single(definition = HomeFabDelegateDefinition)
    factory(definition = GetBannersUseCaseDefinition)
    factory(definition = DismissBannerUseCaseDefinition)
    factory(definition = DrawZoneShapeUseCaseDefinition)
}

/**
 * An empty module still loads without error, so it can be listed alongside the others.
 */
val homeWidgets = module {
}

val homeAroundMeMapModule = module {
    // Bound to the interface type, so callers must ask for IAroundMeMapDelegate; asking for
    // AroundMeMapDefaultDelegate directly finds no definition.
    single<IAroundMeMapDelegate> {
        AroundMeMapDefaultDelegate(
            context = get(),
            coroutinesDispatcherProvider = get(),
            getProximityMapItemsUseCase = get(),
            mapFilteringDelegate = get()
        )
    }
}
