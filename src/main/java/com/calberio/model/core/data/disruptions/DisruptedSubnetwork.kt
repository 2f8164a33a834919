/*
 * Pairs a subnetwork's id and name with two separate disruption lists, current and future.
 */
package com.calberio.model.core.data.disruptions

import com.calberio.model.core.data.transport.Disruption

data class DisruptedSubnetwork(
    val id: String,
    val name: String,
    val current: List<Disruption>,
    val futures: List<Disruption>
)
