/*
 * Supplies the NFC Koin module list through the shared module interface.
 */
package com.calberio.mticket.nfc.koin

import androidx.annotation.Keep
import com.calberio.core.koin.KoinModuleInterface
import org.koin.core.module.Module

@Keep
class NfcServiceModules : KoinModuleInterface {
    override fun koinModules(): List<Module> {
        return nfcModule
    }
}
