package com.calberio.android.eticketing.koin

import androidx.annotation.Keep
import com.calberio.core.koin.KoinModuleInterface
import org.koin.core.module.Module

/**
 * Kept from shrinking so the module can still be found by its class name.
 */
@Keep
class ETicketingModule : KoinModuleInterface {

    override fun koinModules(): List<Module> = eTicketingKoinModules()
}
