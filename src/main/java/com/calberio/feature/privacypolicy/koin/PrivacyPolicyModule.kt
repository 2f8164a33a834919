/*
 * Registers the privacy policy feature with Koin by returning a list whose only entry is
 * privacyPolicyModule.
 */
package com.calberio.feature.privacypolicy.koin

import androidx.annotation.Keep
import com.calberio.core.koin.KoinModuleInterface
import org.koin.core.module.Module

@Keep
class PrivacyPolicyModule : KoinModuleInterface {

    override fun koinModules(): List<Module> = listOf(privacyPolicyModule)
}
