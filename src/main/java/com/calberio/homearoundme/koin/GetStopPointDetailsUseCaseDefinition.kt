/*
 * Koin definition that builds a GetStopPointDetailsUseCase from four dependencies resolved by
 * type.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.domain.GetStopPointDetailsUseCase
import org.koin.core.definition.Definition

/**
 * These are the same dependencies the clustered stop-point use case takes.
 */
internal val GetStopPointDetailsUseCaseDefinition: Definition<GetStopPointDetailsUseCase> = {
    GetStopPointDetailsUseCase(
        resources = get(),
        placeRepository = get(),
        proximityRepository = get(),
        appNetworkManager = get(),
    )
}
