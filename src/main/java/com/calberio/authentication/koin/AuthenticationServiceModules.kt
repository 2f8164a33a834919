/*
 * Exposes the authentication Koin modules from getAuthenticationModules through the shared
 * KoinModuleInterface contract.
 */
package com.calberio.authentication.koin

import androidx.annotation.Keep
import com.calberio.core.koin.KoinModuleInterface
import org.koin.core.module.Module

@Keep
class AuthenticationServiceModules : KoinModuleInterface {
    override fun koinModules(): List<Module> = getAuthenticationModules()
}
