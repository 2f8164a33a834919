/*
 * Groups disruption link ids under an optional label; both fields default to empty.
 */
package com.calberio.model.core.data.transport

data class DisruptionGroup(val label: String? = null, val disruptionLinks: List<DisruptionLinkId> = emptyList())
