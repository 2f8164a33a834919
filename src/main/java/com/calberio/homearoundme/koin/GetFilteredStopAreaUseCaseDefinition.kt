/*
 * Koin definition creating GetFilteredStopAreaUseCase with repository, network manager and
 * resources all resolved through get(), so Resources must itself be registered.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.domain.GetFilteredStopAreaUseCase
import org.koin.core.definition.Definition

val GetFilteredStopAreaUseCaseDefinition: Definition<GetFilteredStopAreaUseCase> =
    {
        GetFilteredStopAreaUseCase(
            repository = get(),
            appNetworkManager = get(),
            resources = get()
        )
    }
