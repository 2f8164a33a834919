/*
 * Binds Messaging and Installation to their Google implementations as Koin singletons.
 */
@file:JvmName("MessagingModuleKt")

package com.calberio.messaging.google.koin

import com.calberio.installation.Installation
import com.calberio.messaging.Messaging
import com.calberio.messaging.google.GoogleInstallation
import com.calberio.messaging.google.GoogleMessaging
import org.koin.dsl.module

val messagingModule = module {
  // Each single is built on first lookup, then shared by every later one.
  single<Messaging> { GoogleMessaging() }
  single<Installation> { GoogleInstallation() }
}
