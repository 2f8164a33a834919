package com.calberio.ktulu.schedules.model

/**
 * Commercial mode of a line or stop as the network names it.
 */
data class CommercialMode(
    val id: String,
    val name: String,
    val color: String,
)
