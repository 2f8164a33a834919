package com.calberio.ktulu.schedules.model

/**
 * An action the server offers on a stop point (buy a ticket, open a link, call...).
 */
data class Action(
    val actionType: String,
    val elementType: String?,
    val enabled: Boolean,
    val labelKey: String?,
    val uri: String?,
    val phoneNumber: String?,
)
