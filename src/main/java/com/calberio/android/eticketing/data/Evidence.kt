/*
 * Immutable evidence record with a status from a fixed enum; comment, creation date and expiration
 * date may be null.
 */
package com.calberio.android.eticketing.data

import java.util.Date

data class Evidence(
    val id: Int,
    val typeId: String,
    val name: String,
    val description: String,
    val status: Status,
    val comment: String?,
    val creation: Date?,
    val expiration: Date?,
) {
    enum class Status {
        REFUSED,
        UNKNOWN,
        VALIDATED,
        WAITING,
    }
}
