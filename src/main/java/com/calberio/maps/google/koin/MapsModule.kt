/*
 * Supplies the Google maps Koin definitions, in a one-item list, through the shared module
 * interface.
 */
package com.calberio.maps.google.koin

import androidx.annotation.Keep
import com.calberio.core.koin.KoinModuleInterface

@Keep
class MapsModule : KoinModuleInterface {
    override fun koinModules() = listOf(
        mapsModule
    )
}
