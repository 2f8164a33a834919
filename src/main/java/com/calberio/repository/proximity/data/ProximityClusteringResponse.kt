/*
 * Wraps the Gson-parsed list of cluster levels under config.
 */
package com.calberio.repository.proximity.data

import com.google.gson.annotations.SerializedName

data class ProximityClusteringResponse(
    @SerializedName("config") val config: List<ClusterLevelResponse>
)
