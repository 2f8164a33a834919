/*
 * Registers this library's Koin definitions by returning the single locationModule from
 * koinModules.
 */
package com.calberio.location.google.koin

import androidx.annotation.Keep
import com.calberio.core.koin.KoinModuleInterface
import org.koin.core.module.Module

@Keep
class LocationModule: KoinModuleInterface {
    override fun koinModules(): List<Module> {
        return listOf(locationModule)
    }
}
