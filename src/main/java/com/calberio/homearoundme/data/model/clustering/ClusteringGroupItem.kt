/*
 * Clustering group settings with a random default id, type, modes, and mutable small and full
 * bounds.
 */
package com.calberio.homearoundme.data.model.clustering

import java.util.UUID

data class ClusteringGroupItem(
    val id: UUID = UUID.randomUUID(),
    val type: String?,
    val modes: List<String>,
    var smallMin: Int?,
    var smallMax: Int?,
    var fullMin: Int?,
    var fullMax: Int?
)
