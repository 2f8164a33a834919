package com.`is`.android

import com.calberio.sdk.data.commons.BaseUrlString
import com.calberio.feature.interop.instantbase.DeleteLocalDataUseCase
import com.calberio.feature.interop.instantbase.ITripParameterFactory
import com.calberio.feature.interop.instantbase.IUserManager
import com.calberio.feature.interop.instantbase.LaunchSearchUseCase
import com.`is`.android.domain.DefaultDeleteLocalDataUseCase
import com.`is`.android.domain.DefaultLaunchSearchUseCase
import com.`is`.android.domain.user.datasource.UserManager
import com.`is`.android.views.trip.search.TripParameterFactory
import com.`is`.android.infrastructure.config.DisplayAppForceUpdatePageUseCase
import com.`is`.android.infrastructure.config.DisplayMaintenancePageUseCase
import com.`is`.android.infrastructure.config.DisplayOnboardingAgainUseCase
import com.`is`.android.infrastructure.config.DisplayTicketingForceUpdatePageUseCase
import com.`is`.android.infrastructure.config.DisplayTicketingOnboardingAgainUseCase
import com.`is`.android.infrastructure.config.FCMConfig
import com.`is`.android.infrastructure.fcm.DefaultMessagingListener
import com.calberio.messaging.MessagingListener
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The app's own definitions that no feature or data module gives: the user server's account base
 * URL, which the token, login and configuration services of the repository module are built on,
 * the remote-config checks that the main screen runs at each start (FCMConfig), the push messages' listener that
 * FcmListenerService asks for, the menu's search launcher, and the clearing of the local data
 * that the account's deletion runs (each store that this build holds), and the app's user manager (the one
 * Contents holds) and trip parameters' factory, which the user module and the server actions (ride-sharing booking
 * and trip creation) ask for.
 */
val appModule = module {
    single { BaseUrlString.Kas(url = Parameters.getOrConfigureAddress(androidContext()) + "InstantUser/v1/") }
    single {
        val versionName = androidContext().packageManager
            .getPackageInfo(androidContext().packageName, 0).versionName.orEmpty()
        FCMConfig(
            DisplayOnboardingAgainUseCase(get()),
            DisplayTicketingOnboardingAgainUseCase(getOrNull(), get()),
            DisplayAppForceUpdatePageUseCase(get(), versionName),
            DisplayTicketingForceUpdatePageUseCase(versionName),
            DisplayMaintenancePageUseCase(),
            get(),
            versionName,
        )
    }
    single<MessagingListener> { DefaultMessagingListener(androidContext(), get()) }
    factory<LaunchSearchUseCase> { DefaultLaunchSearchUseCase() }
    factory<DeleteLocalDataUseCase> { DefaultDeleteLocalDataUseCase(getOrNull(), getOrNull(), getOrNull(), getOrNull()) }
    single<UserManager> { Contents.get().userManager } bind IUserManager::class
    factory<ITripParameterFactory> { TripParameterFactory() }
}
