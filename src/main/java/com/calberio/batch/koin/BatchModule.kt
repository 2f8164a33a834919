/*
 * Hands the Batch SDK bindings and the Batch tag-collector bindings to the Koin module loader as
 * one list.
 */
package com.calberio.batch.koin

import androidx.annotation.Keep
import com.calberio.batchcollector.koin.batchCollectorModule
import com.calberio.core.koin.KoinModuleInterface
import org.koin.core.module.Module

@Keep
class BatchModule : KoinModuleInterface {
    override fun koinModules(): List<Module> = listOf(
        batchModule,
        batchCollectorModule,
    )
}
