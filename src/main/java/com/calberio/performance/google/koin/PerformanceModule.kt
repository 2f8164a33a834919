/*
 * Supplies the performance Koin definitions through KoinModuleInterface.
 */
package com.calberio.performance.google.koin

import androidx.annotation.Keep
import com.calberio.core.koin.KoinModuleInterface
import org.koin.core.module.Module

@Keep
class PerformanceModule : KoinModuleInterface {

    override fun koinModules(): List<Module> {
        return listOf(performanceModule)
    }


}
