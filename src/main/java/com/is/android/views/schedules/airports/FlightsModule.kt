/*
 * Koin module for the airports screens: the use cases are registered as shared singles, each view
 * model request builds a new instance, and get() resolves constructor arguments from the
 * container.
 */
package com.`is`.android.views.schedules.airports

import com.`is`.android.domain.usecases.GetAirportsUseCase
import com.`is`.android.domain.schedules.GetFlightSchedulesUseCase
import com.`is`.android.views.schedules.airports.flights.FlightsDetailViewModel
import org.koin.dsl.module

val flightsModule = module {

    single {
        GetAirportsUseCase(get())
    }

    single {
        GetFlightSchedulesUseCase(get())
    }

    factory {
        AirportsViewModel(get())
    }

    factory {
        FlightsDetailViewModel(get(), get())
    }
}
