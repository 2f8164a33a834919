package com.calberio.ktulu.schedules.model

/**
 * One translation of a disruption message of the mobile channel; messageKey is its locale.
 */
data class DisruptionMessage(
    val title: String,
    val messageType: String,
    val messageKey: String,
    val message: String,
)
