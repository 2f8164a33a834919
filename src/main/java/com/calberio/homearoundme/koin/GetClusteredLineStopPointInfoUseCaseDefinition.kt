/*
 * Koin definition that builds a GetClusteredLineStopPointInfoUseCase from four dependencies, each
 * resolved by get() when the lambda runs.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.domain.GetClusteredLineStopPointInfoUseCase
import org.koin.core.definition.Definition

/**
 * Each get() takes its type from the matching constructor parameter, so all four types must be
 * declared in a loaded module.
 */
internal val GetClusteredLineStopPointInfoUseCaseDefinition: Definition<GetClusteredLineStopPointInfoUseCase> = {
    GetClusteredLineStopPointInfoUseCase(
        resources = get(),
        placeRepository = get(),
        proximityRepository = get(),
        appNetworkManager = get(),
    )
}
