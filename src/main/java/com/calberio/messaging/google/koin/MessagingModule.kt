/*
 * Hands the messagingModule Koin definitions to callers of KoinModuleInterface as a one-element
 * module list.
 */
package com.calberio.messaging.google.koin

import androidx.annotation.Keep
import com.calberio.core.koin.KoinModuleInterface
import org.koin.core.module.Module

@Keep
class MessagingModule : KoinModuleInterface {
  override fun koinModules(): List<Module> = listOf(messagingModule)
}
