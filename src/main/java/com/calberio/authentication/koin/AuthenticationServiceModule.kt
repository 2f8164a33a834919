/*
 * Builds the Koin dependency graph for authentication by grouping use case, view model,
 * repository, Keycloak and fragment definitions into modules that are loaded together.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.keycloak.GetConfigurationUseCase
import com.calberio.authentication.domain.keycloak.GetSettingsUseCase
import com.calberio.authentication.domain.keycloak.PostAuthCodeUseCase
import com.calberio.authentication.ui.keycloak.KeycloakAuthViewModel
import com.calberio.authentication.ui.keycloak.KeycloakUserProfileViewModel
import com.calberio.authentication.ui.profile.display.UserProfileTabFragment
import com.calberio.feature.interop.auth.UserProfileFragment
import com.calberio.model.core.data.configuration.KeycloakProfileMode
import com.calberio.repository.authentication.koin.authRepositoryModule
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Every constructor dependency resolved by get() in these modules must be declared in one of them
 * or in another loaded module, or creation fails when that object is requested.
 */
fun getAuthenticationModules(): List<Module> = listOf(
    viewModels,
    useCase,
    authRepositoryModule,
    keycloakModule,
    fragments,
)

private val useCase = module(moduleDeclaration = UseCaseModuleInit)

private val viewModels = module(moduleDeclaration = ViewModelsModule)

private val fragments: Module = module {
    // Callers asking for the UserProfileFragment type receive a new UserProfileTabFragment on each
    // request.
    factory<UserProfileFragment> { UserProfileTabFragment() }
}

private val keycloakModule = module {
    // UseCase
    factory { GetConfigurationUseCase(get()) }
    factory { GetSettingsUseCase(get()) }
    factory { PostAuthCodeUseCase(get()) }

    // ViewModel
    viewModel { KeycloakAuthViewModel(get(), get(), get(), get(), get(), get()) }
    // The mode is not in the graph, so the caller must pass it as a parameter, for example with
    // parametersOf.
    viewModel { (mode: KeycloakProfileMode) ->
        KeycloakUserProfileViewModel(mode, get(), get())
    }
}
