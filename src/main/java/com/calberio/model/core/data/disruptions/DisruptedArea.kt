/*
 * Groups disrupted subnetworks under an area's id and name; equality compares the whole list.
 */
package com.calberio.model.core.data.disruptions

data class DisruptedArea(
    val id: String,
    val name: String,
    val subnetworks: List<DisruptedSubnetwork>
)
