/*
 * Koin definition for MapAroundMeOptionsSublevelToSettingsItemsUseCase that mixes values taken
 * from the Android context with a repository and network manager resolved from the container.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.domain.aroundme.v2.MapAroundMeOptionsSublevelToSettingsItemsUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

val MapAroundMeOptionsSublevelToSettingsItemsUseCaseDefinition: Definition<MapAroundMeOptionsSublevelToSettingsItemsUseCase> = {
    MapAroundMeOptionsSublevelToSettingsItemsUseCase(
        resources = androidContext().resources,
        repository = get(),
        appNetworkManager = get(),
        applicationContext = androidContext()
    )
}
