/*
 * Koin definition that builds a GetParkingInfoUseCase from four dependencies resolved by type from
 * the scope.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.domain.GetParkingInfoUseCase
import org.koin.core.definition.Definition

/**
 * Because the arguments are named, their order here does not change which value goes to which
 * parameter.
 */
internal val GetParkingInfoUseCaseDefinition: Definition<GetParkingInfoUseCase> = {
    GetParkingInfoUseCase(
        proximityRepository = get(),
        placeRepository = get(),
        appNetworkManager = get(),
        resources = get(),
    )
}
