/*
 * Registers with Koin the password reset screen's dependencies: a view model created per owner,
 * and three singletons chained so the use case gets the repository, which gets the remote data
 * source, which gets a service resolved elsewhere.
 */
package com.`is`.android.views.passwordreset

import com.`is`.android.data.authentication.AuthenticationRemoteDataSource
import com.`is`.android.data.authentication.AuthenticationRepository
import com.`is`.android.domain.usecases.PasswordResetUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val updatePasswordModule = module {
    viewModel {
        PasswordResetViewModel(
            dispatcherProvider = get(),
            displayContacts = get(),
            resetPassword = get()
        )
    }
    single {
        AuthenticationRemoteDataSource(
            service = get()
        )
    }
    single {
        AuthenticationRepository(
            authenticationRemoteDataSource = get()
        )
    }
    single {
        PasswordResetUseCase(
            authenticationRepository = get()
        )
    }
}
