package com.calberio.core.koin

import org.koin.core.module.Module

/**
 * Implemented by each feature's module class, which the app names by its class name and creates by
 * reflection: gives the Koin modules the feature brings.
 */
interface KoinModuleInterface {
    fun koinModules(): List<Module>
}
