/*
 * Enum of four status constants, from ACTIVE through UNKNOWN.
 */
package com.calberio.android.eticketing.data

enum class StatusType {
    ACTIVE,
    AVAILABLE,
    CONSUMED,
    UNKNOWN
}
