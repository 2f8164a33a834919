/*
 * Sync status of a stored offline validation; TOSYNC is the entity's default.
 */
package com.calberio.android.eticketing.data.entity

public enum class OfflineState {
    TOSYNC,
    FAILED
}
