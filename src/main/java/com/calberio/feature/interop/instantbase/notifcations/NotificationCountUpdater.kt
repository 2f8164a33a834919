package com.calberio.feature.interop.instantbase.notifcations

import com.ncapdevi.fragnav.NotificationState
import kotlinx.coroutines.flow.Flow

/**
 * The state of the disruption badge, again on each change.
 */
interface NotificationCountUpdater {
    operator fun invoke(): Flow<NotificationState>
}
