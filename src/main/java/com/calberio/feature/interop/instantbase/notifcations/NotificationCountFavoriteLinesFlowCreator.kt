package com.calberio.feature.interop.instantbase.notifcations

import kotlinx.coroutines.flow.Flow

/**
 * Responsible to create a flow with all lines ids from user's favorite Lines
 */
interface NotificationCountFavoriteLinesFlowCreator {
    operator fun invoke(): Flow<List<String>>
}
