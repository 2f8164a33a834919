/*
 * Koin definitions for the disruption, schedule and favourites screens. View models and small use
 * cases are declared with factory, so each request builds a new instance. Repositories, the badge
 * updater and the TTS helper are declared with single, so they are built once, on first request,
 * and then shared. Each get() is resolved by the parameter's type from any loaded module, so a
 * missing definition fails only when that object is first requested.
 */
package com.`is`.android.views.disruptions

import android.content.Context
import com.calberio.feature.interop.auth.GetAuthenticatedUserUseCase
import com.calberio.feature.interop.instantbase.INextDeparturesNavigationHelper
import com.calberio.feature.interop.instantbase.notifcations.NotificationCountUpdater
import com.calberio.feature.interop.instantbase.workmanager.SelfRegisteredWorkManagerTask
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.Contents
import com.`is`.android.data.disruptions.DisruptionRepository
import com.`is`.android.domain.disruptions.DefaultNotificationCountUpdater
import com.`is`.android.domain.favorites.FavoritesManager
import com.`is`.android.domain.favorites.HandleFavoriteScheduleClickUseCase
import com.`is`.android.favorites.domain.favorites.FavoritesManagerImpl
import com.`is`.android.helper.TTSHelper
import com.`is`.android.views.disruptions.linedisruptionsv2.LineDisruptionsViewModel
import com.`is`.android.views.disruptions.linedisruptionsv2.domain.ExtractDisruptionsFromResponse
import com.`is`.android.views.disruptions.linedisruptionsv2.domain.MapDisruptionsToListItem
import com.`is`.android.views.disruptions.viewmodel.DisruptionViewModel
import com.`is`.android.views.disruptions.viewmodel.FavoriteLineDisruptionViewModel
import com.`is`.android.views.schedules.nextdepartures.NextDeparturesNavigationHelper
import com.`is`.android.views.schedules.nextdepartures.SchedulesViewModel
import com.`is`.android.views.schedules.stops.LineDetailViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

val disruptionModule = module {

    // The helper is passed without a constructor call, so it is a Kotlin object; this definition
    // exposes it under its interface type.
    single<INextDeparturesNavigationHelper> { NextDeparturesNavigationHelper }

    // The main screen's notification badge: the disruption count of the favourite lines.
    single<NotificationCountUpdater> { DefaultNotificationCountUpdater(get(), get(), androidContext()) }

    factory {
        DisruptionViewModel(
            applicationContext = androidApplication(),
            disruptionRepository = get(),
            modernDisruptionRepository = get()
        )
    }
    factory {
        SchedulesViewModel(
            androidApplication()
        )
    }
    factory {
        LineDetailViewModel()
    }
    // getOrNull passes null when no GetAuthenticatedUserUseCase is defined, whereas the plain
    // get() calls fail resolution in that case.
    factory {
        FavoriteLineDisruptionViewModel(
            sdkTagManager = get<SDKTagManager>(),
            context = get<Context>(),
            manager = get<FavoritesManager>(),
            user = getOrNull<GetAuthenticatedUserUseCase>()
        )
    }
    // Takes lineId and isTwitterFeedEnabled as injection parameters in that order, so callers must pass
    // parametersOf(lineId, isTwitterFeedEnabled) in the same order.
    factory { (lineId: String, isTwitterFeedEnabled: Boolean) ->
        LineDisruptionsViewModel(
            isTwitterFeedEnabled = isTwitterFeedEnabled,
            sdkTagManager = get(),
            lineId = lineId,
            lineRepository = get(),
            extractDisruptionsFromResponse = get(),
            mapDisruptionsToListItem = get(),
            linesDisruptionManager = get(),
        )
    }
    // These two factories supply the extractDisruptionsFromResponse and mapDisruptionsToListItem
    // arguments that LineDisruptionsViewModel resolves with get().
    factory { ExtractDisruptionsFromResponse(get()) }
    factory { MapDisruptionsToListItem() }
    // Even though this is a factory, getInstance is still called on each request. The bind makes
    // the same definition answer requests for FavoritesManagerImpl as well as FavoritesManager.
    factory {
        FavoritesManager.getInstance(androidApplication())
    } bind FavoritesManagerImpl::class
    factory {
        HandleFavoriteScheduleClickUseCase()
    }

    // Contents.get() runs when the repository is first resolved, not when the module is loaded.
    single {
        DisruptionRepository(
            content = Contents.get(),
            appNetworkManager = get()
        )
    }
    // Reads linesDisruptionManager from Contents once and then serves that same reference to every
    // get() of its type.
    single { Contents.get().linesDisruptionManager }

    single {
        TTSHelper(androidContext())
    }

    // The binds clause lets this worker be resolved as a SelfRegisteredWorkManagerTask, with a new
    // instance built on each request.
    factory {
        RegisterDisruptionAutocleanWorker()
    } binds arrayOf(SelfRegisteredWorkManagerTask::class)
}
