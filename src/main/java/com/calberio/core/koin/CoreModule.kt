/*
 * Koin module that wires the app's core services so other code can obtain them by type. `single`
 * definitions create one shared instance on first request, reused for the app's lifetime;
 * `factory` definitions build a new instance on every injection; `viewModel` ties an instance to
 * its owner's ViewModel scope. `TokenRepository`, `AppNetworkManager` and `SDKTagManager` are
 * requested with `get()` but not defined here, so another loaded module must provide them or
 * resolution throws.
 */
package com.calberio.core.koin

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import androidx.work.WorkManager
import com.google.gson.Gson
import com.calberio.core.data.session.UserSession
import com.calberio.core.domain.GetTicketsUseCase
import com.calberio.core.domain.NavigateToTripSearchFragmentUseCase
import com.calberio.core.domain.OpenBrowserUseCase
import com.calberio.core.domain.RemoveAuthTokensUseCase
import com.calberio.core.domain.RemoveUserUseCase
import com.calberio.core.domain.SendEmailUseCase
import com.calberio.core.domain.SetAvoidDisruptionFlag
import com.calberio.core.domain.SetRouteRefreshFlag
import com.calberio.core.domain.contacts.DisplayContactsPickerUseCase
import com.calberio.core.domain.contacts.GetContactsUseCase
import com.calberio.core.domain.contacts.StartFacebookMessengerUseCase
import com.calberio.core.domain.contacts.StartPhoneCallUseCase
import com.calberio.core.domain.contacts.StartSendContactEmailUseCase
import com.calberio.core.feature.maas.MaasRepository
import com.calberio.core.feature.maas.MaasRepositoryDefault
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuViewModel
import com.calberio.core.util.AccessibilityHelper
import com.calberio.core.util.dialog.DefaultPaulAlerts
import com.calberio.core.util.dialog.PaulAlerts
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.core.util.map.MapKitViewModelDelegate
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.data.token.TokenRepository
import com.calberio.sdk.feature.auth.UserRepository
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdktagmanager.SDKTagManager
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val coreModule = module {
    // One provider maps the main, computation and io roles to the standard coroutine dispatchers,
    // and every consumer shares it.
    single {
        CoroutinesDispatcherProvider(
            main = Dispatchers.Main,
            computation = Dispatchers.Default,
            io = Dispatchers.IO
        )
    }
    // The default `SharedPreferences` is a single, so `UserSession` and `GetContactsUseCase` read
    // and write the same instance.
    single { PreferenceManager.getDefaultSharedPreferences(androidContext()) }
    single<Resources> { androidContext().resources }
    single { Gson() }
    single { AccessibilityHelper(androidContext()) }

    // Location
    single<FusedLocationClient> {
        FusedLocationClient(
            context = androidContext(),
            appNetwork = get()
        )
    }
    // A fresh delegate is built per injection, while its `locationProvider` is resolved by type
    // from the graph.
    factory {
        MapKitViewModelDelegate(
            androidContext(),
            locationProvider = get()
        )
    }

    // WorkManager
    single { WorkManager.getInstance(get<Context>()) }

    // LocalBroadcastManager
    single { LocalBroadcastManager.getInstance(get<Context>()) }

    // The session is a singleton backed by the default preferences defined above, so all injectors
    // see the same session state.
    single<UserSession> {
        UserSession(
            sharedPreferences = get()
        )
    }

    // domain
    factory { SetRouteRefreshFlag() }
    factory { SetAvoidDisruptionFlag() }
    factory { NavigateToTripSearchFragmentUseCase() }
    single<MaasRepository> { MaasRepositoryDefault() }
    factory { RemoveAuthTokensUseCase(get<TokenRepository>()) }
    // `getOrNull` yields null when no `UserRepository` is registered, so this definition produces
    // a `RemoveUserUseCase` only when that repository is available.
    factory { getOrNull<UserRepository>()?.let { RemoveUserUseCase(it) } }
    factory { GetTicketsUseCase() }
    // Registered with the `viewModel` DSL, so the instance is kept per ViewModel owner rather than
    // per injection.
    viewModel { BottomSheetMenuViewModel() }
    factory { OpenBrowserUseCase() }
    factory { SendEmailUseCase() }
    factory { StartPhoneCallUseCase() }
    factory { StartFacebookMessengerUseCase() }
    factory { StartSendContactEmailUseCase() }
    // Pairs the network manager with the shared default preferences.
    factory { GetContactsUseCase(get<AppNetworkManager>(), get<SharedPreferences>()) }
    // Assembles the picker from the contact factories above, so each picker gets its own new
    // instances of those use cases.
    factory { DisplayContactsPickerUseCase(get<GetContactsUseCase>(), get<StartPhoneCallUseCase>(), get<StartFacebookMessengerUseCase>(), get<StartSendContactEmailUseCase>(), get<SDKTagManager>()) }

    // Alert factory
    factory<PaulAlerts> { DefaultPaulAlerts() }
}
