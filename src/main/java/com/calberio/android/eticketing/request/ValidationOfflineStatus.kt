/*
 * Lists the outcomes an offline validation item can carry, and each item starts at UNKNOWN.
 */
package com.calberio.android.eticketing.request

enum class ValidationOfflineStatus {
    SUCCESSFULLY_SYNCHRONIZED,
    UNKNOWN,
    INVALID_OFFLINE_VALIDATION,
    INVALID_TICKET_OWNER
}
