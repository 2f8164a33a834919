/*
 * Hands the Google-flavour Batch bindings to the Koin module loader; @Keep survives shrinking.
 */
package com.calberio.batch.google.koin

import androidx.annotation.Keep
import com.calberio.core.koin.KoinModuleInterface
import org.koin.core.module.Module

@Keep
class BatchGoogleModule : KoinModuleInterface {
    override fun koinModules(): List<Module> = listOf(batchGoogleModule)
}
