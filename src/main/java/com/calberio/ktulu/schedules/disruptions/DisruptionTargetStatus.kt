/*
 * Lists the two disruption target statuses, ONGOING and COMING.
 */
package com.calberio.ktulu.schedules.disruptions

enum class DisruptionTargetStatus {
    ONGOING,
    COMING
}
