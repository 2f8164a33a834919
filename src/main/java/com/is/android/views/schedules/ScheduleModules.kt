/*
 * Declares the Koin definitions for the schedules screens. The remote data source and repository
 * are singletons shared by every consumer, use cases are factories rebuilt on each injection, and
 * view models are created through Koin's view-model DSL. Each get() resolves a dependency by the
 * parameter type it fills, so every such type needs a definition in some loaded module.
 */
package com.`is`.android.views.schedules

import com.calberio.repository.core.data.line.LineRepository
import com.`is`.android.data.schedules.ScheduleRemoteDataSource
import com.`is`.android.data.schedules.ScheduleRepository
import com.`is`.android.domain.usecases.tod.GetTodZoneDetailUseCase
import com.`is`.android.domain.usecases.realtime.GetBusLineRealTimeUseCase
import com.`is`.android.domain.usecases.realtime.GetBusLineStopsUseCase
import com.`is`.android.views.schedules.realtime.RealTimeViewModel
import com.`is`.android.views.schedules.toddetail.TodDetailViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val scheduleModule = module {
    /**
     * Remote Data Source
     */
    single { ScheduleRemoteDataSource(get(), get()) }

    /**
     * Repository
     */
    single { ScheduleRepository(get()) }

    /**
     * ViewModel
     */
    viewModel { SharedSchedulesViewModel(get()) }
    // The explicit LineRepository type on the local value is what tells its get() which definition
    // to fetch.
    factory {
        // The line repository is resolved before the resources and the network manager
        val lineRepository: LineRepository = get()
        GetTodZoneDetailUseCase(get(), lineRepository, get())
    }

    factory { GetBusLineStopsUseCase(get()) }
    factory { GetBusLineRealTimeUseCase(get()) }
    // androidContext() fails unless an Android context was registered when Koin started.
    viewModel { RealTimeViewModel(get(), get(), androidContext(), get()) }

    viewModel {
        TodDetailViewModel(
            androidContext(),
            get(),
            get()
        )
    }

    viewModel { SchedulesTabFragmentViewModel() }
}
