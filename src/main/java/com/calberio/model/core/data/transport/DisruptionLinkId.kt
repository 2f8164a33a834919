package com.calberio.model.core.data.transport

/**
 * Reference to a disruption by its id.
 */
data class DisruptionLinkId(val id: String)
