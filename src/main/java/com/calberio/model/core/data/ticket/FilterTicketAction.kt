package com.calberio.model.core.data.ticket

/**
 * A request to show only the products whose value under [filterKey] is one of [filterValues].
 */
data class FilterTicketAction(
    val filterKey: String,
    val filterValues: List<String>,
)
