/*
 * Koin module that wires the user screens and their data layer. UserViewModel gets its
 * unread-notification count through a chain of shared singletons:
 * DefaultGetUnreadNotificationCountUseCase, then UserRepository, then UserRemoteDataSource, then
 * InstantCoreV1Service. The profile use cases are built fresh on each request, but each one wraps
 * the same UserProfileRepository singleton.
 */
package com.`is`.android.views.user

import android.app.Application
import com.calberio.core.util.Feature
import com.calberio.core.util.hasFeature
import com.calberio.feature.interop.auth.ClearUserDataUseCase
import com.calberio.feature.interop.auth.GetUserUseCase
import com.calberio.feature.interop.instantbase.notifcations.GetUnreadNotificationCountUseCase
import com.`is`.android.data.remote.InstantCoreV1Service
import com.`is`.android.data.remote.InstantUserService
import com.`is`.android.domain.alerting.AlertingManager
import com.`is`.android.domain.user.datasource.UserManager
import com.`is`.android.views.user.profile.GetUserDocumentStatusUseCase
import com.`is`.android.views.user.profile.UploadUserDocumentUseCase
import com.`is`.android.views.user.profile.UserProfileRemoteDataSource
import com.`is`.android.views.user.profile.UserProfileRepository
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

val userModule = module {
    // Each ViewModel owner gets its own UserViewModel. The two getOrNull calls pass null when no
    // GetUserUseCase or ClearUserDataUseCase is registered, rather than failing resolution.
    viewModel {
        UserViewModel(
            application = get<Application>(),
            sharedPreferences = get(),
            // The user manager is only provided when the authentication feature is disabled
            userManager = if (!androidContext().hasFeature(Feature.Authentication)) get<UserManager>() else null,
            getUnreadNotificationCountUseCase = get<DefaultGetUnreadNotificationCountUseCase>(),
            alertManager = AlertingManager.getInstance(),
            getUserUseCase = getOrNull<GetUserUseCase>(),
            clearUserDataUseCase = getOrNull<ClearUserDataUseCase>()
        )
    }

    // The bind call makes this same single instance resolvable as
    // GetUnreadNotificationCountUseCase too.
    single<DefaultGetUnreadNotificationCountUseCase> {
        DefaultGetUnreadNotificationCountUseCase(
            repository = get<UserRepository>(),
        )
    }.bind<GetUnreadNotificationCountUseCase>()

    single<UserRepository>() {
        UserRepository(
            remoteDataSource = get<UserRemoteDataSource>()
        )
    }

    single<UserRemoteDataSource>() {
        UserRemoteDataSource(get<InstantCoreV1Service>())
    }

    single<UserProfileRepository>() {
        UserProfileRepository()
    }

    // As a factory, a new data source is built on every get.
    factory<UserProfileRemoteDataSource>() {
        UserProfileRemoteDataSource(get<InstantUserService>())
    }

    // A new use case is built per request, always over the one shared UserProfileRepository.
    factory<GetUserDocumentStatusUseCase> {
        GetUserDocumentStatusUseCase(get<UserProfileRepository>())
    }

    factory<UploadUserDocumentUseCase> {
        UploadUserDocumentUseCase(get<UserProfileRepository>())
    }
}
