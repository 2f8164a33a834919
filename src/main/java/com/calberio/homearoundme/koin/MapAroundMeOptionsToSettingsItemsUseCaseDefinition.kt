/*
 * Koin definition creating MapAroundMeOptionsToSettingsItemsUseCase, whose single fetch argument
 * is resolved by type from the container when the definition runs.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.domain.aroundme.v2.MapAroundMeOptionsToSettingsItemsUseCase
import org.koin.core.definition.Definition

val MapAroundMeOptionsToSettingsItemsUseCaseDefinition: Definition<MapAroundMeOptionsToSettingsItemsUseCase> = {
    MapAroundMeOptionsToSettingsItemsUseCase(
        fetch = get()
    )
}
