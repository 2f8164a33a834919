/*
 * Declares the Koin bindings for the main screen: the start-flow and resources delegates as
 * singletons, and the use cases and helpers as factories that build a fresh object on each
 * request. MainActivityViewModel is assembled from these and from bindings declared elsewhere.
 */
package com.`is`.android.views.main

import com.`is`.android.views.MainActivityViewModel
import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import com.calberio.feature.interop.instantbase.QRCodeManager
import com.`is`.android.domain.shortcuts.AppShortcutIntentHandler
import com.`is`.android.domain.usecases.CheckDataUseCase
import com.`is`.android.domain.usecases.GetIfLocalNetworkExistUseCase
import com.`is`.android.views.favorites.ClearFavoritesAndMigrateLines
import com.calberio.feature.interop.instantbase.workmanager.SelfRegisteredWorkManagerTask
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

val mainActivityModule = module {
    // A single binding, so every consumer in the container shares one start-flow delegate instead
    // of each getting its own.
    single<StartFlowDelegate> { StartFlowDelegateImpl(androidContext(), get()) }
    single<ResourcesDelegate> { ResourcesDelegateImpl() }
    factory { GetIfLocalNetworkExistUseCase(networkRepository = get()) }
    // getOrNull gives null for either freshness use case that has no binding, rather than failing
    // resolution. getAll gathers every binding of each task type into a list, which is empty when
    // none exist.
    viewModel {
        MainActivityViewModel(
            resources = get(),
            startFlowDelegate = get(),
            resourcesDelegate = get(),
            workManager = get(),
            sdkTagManager = get(),
            notificationCountUpdater = get(),
            menuItems = get(),
            updatePushTokenUseCase = get(),
            clearFavoritesAndMigrateLines = get(),
            checkLayoutFreshnessUseCase = getOrNull(),
            checkRealmSettingsFreshnessUseCase = getOrNull(),
            locationClient = get(),
            sharedPreferences = get<SharedPreferences>(),
            workManagerTasks = getAll(),
            startupTasks = getAll()
        )
    }
    // Koin resolves each positional argument by the constructor parameter's type, and the three
    // getOrNull slots become null when unbound.
    factory { ClearFavoritesAndMigrateLines(get(), get(), getOrNull(), getOrNull(), get(), get(), getOrNull()) }
    factory { CheckDataUseCase(repository = get()) }
    // Checks the saved places and lines against the server at each start (MainActivityViewModel registers every task).
    factory { CheckDataWorkRegisterer() } bind SelfRegisteredWorkManagerTask::class
    factory { AppShortcutIntentHandler(gson = get(), serverActionRepository = get()) }
    // Declared factory, so each resolution builds a new instance around the activity passed as a parameter.
    factory<QRCodeManager> { (activity: FragmentActivity) -> com.`is`.android.domain.qrcode.QRCodeManager(activity) }
}
