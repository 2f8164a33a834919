package com.`is`.android.views.usefullinks

import com.`is`.android.domain.usecases.GetUsefulLinkUseCase
import com.`is`.android.data.usefullinks.UsefulLinksRemoteDataSource
import com.`is`.android.data.usefullinks.UsefulLinksRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The useful links screen: its view model, the use case it is given, and the repository and remote
 * data source behind it.
 */
val usefulLinkModule = module {
    viewModel { UsefulLinkViewModel(usefulLinkListUseCase = get()) }
    factory { GetUsefulLinkUseCase(repository = get()) }
    single { UsefulLinksRepository(remoteDataSource = get()) }
    single { UsefulLinksRemoteDataSource(service = get(), network = get()) }
}
