package com.calberio.feature.interop.auth

import kotlinx.coroutines.flow.Flow

/**
 * Emits whether a user is connected, again on each change.
 */
interface ListenToUserConnection {
    operator fun invoke(): Flow<Boolean>
}
