/*
 * Publishes the internal mixpanelModule to KoinModuleInterface callers as a one-element module
 * list.
 */
package com.calberio.mixpanel.google.koin

import androidx.annotation.Keep
import com.calberio.core.koin.KoinModuleInterface
import org.koin.core.module.Module

@Keep
class MixpanelModule : KoinModuleInterface {
  override fun koinModules(): List<Module> = listOf(mixpanelModule)
}
