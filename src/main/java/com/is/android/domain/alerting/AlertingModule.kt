/*
 * Registers Koin factory bindings for the alerting interop interfaces, and the suspending manager
 * is built on whatever AlertingManagerInterop resolves to.
 */
package com.`is`.android.domain.alerting

import com.calberio.feature.interop.instantbase.alerting.AlertingCompatInterop
import com.calberio.feature.interop.instantbase.alerting.AlertingManagerInterop
import com.calberio.feature.interop.instantbase.alerting.SuspendingAlertingManagerInjectable
import org.koin.dsl.module

val alertingModule = module(createdAtStart = false) {
    // Factory scope calls getInstance on every lookup instead of caching the result in Koin.
    factory<AlertingManagerInterop> { AlertingManager.getInstance() }
    factory<AlertingCompatInterop> { AlertingCompatInjectable() }
    // The interop binding is expected to be backed by the concrete AlertingManager
    factory<SuspendingAlertingManagerInjectable> { SuspendingAlertingManager(get<AlertingManagerInterop>() as AlertingManager) }
}
