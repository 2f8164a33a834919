/*
 * Forwards every NotificationState from the updater's flow into the enclosing collector,
 * suspending until that flow completes.
 */
package com.`is`.android.views

import com.calberio.feature.interop.instantbase.notifcations.NotificationCountUpdater
import com.ncapdevi.fragnav.NotificationState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun FlowCollector<NotificationState>.emitDisruptionCount(notificationCountUpdater: NotificationCountUpdater) =
    emitAll(notificationCountUpdater.invoke())
