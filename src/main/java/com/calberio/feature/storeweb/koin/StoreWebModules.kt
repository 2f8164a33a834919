/*
 * Exposes this feature's Koin modules: the store web definitions and the asm repository module,
 * joined into one list.
 */
package com.calberio.feature.storeweb.koin

import androidx.annotation.Keep
import com.calberio.core.koin.KoinModuleInterface
import com.calberio.repository.asm.koin.asmRepositoryModule
import org.koin.core.module.Module

@Keep
class StoreWebModules : KoinModuleInterface {
    override fun koinModules(): List<Module> = storewebModule + asmRepositoryModule
}
