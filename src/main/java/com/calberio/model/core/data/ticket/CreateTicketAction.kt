package com.calberio.model.core.data.ticket

/**
 * A request to open the shop on an origin-destination ticket of a sub-network.
 */
data class CreateTicketAction(
    val subNetworkId: String,
    val originId: String,
    val originName: String,
    val destinationId: String,
    val destinationName: String,
)
