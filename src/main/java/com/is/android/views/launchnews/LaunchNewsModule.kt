/*
 * Koin module for the launch news screen. The view model and use case are built fresh on each
 * injection, while the repository and remote data source are shared singletons.
 */
package com.`is`.android.views.launchnews

import com.`is`.android.data.launchnews.LaunchNewsRemoteDataSource
import com.`is`.android.data.launchnews.LaunchNewsRepository
import com.`is`.android.domain.launchnews.GetLaunchNewsUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val launchNewsModule = module {
    viewModel { LaunchNewsViewModel(get(), get()) }
    factory { GetLaunchNewsUseCase(get()) }
    single { LaunchNewsRepository() }
    single { LaunchNewsRemoteDataSource(get(), get()) }
}
