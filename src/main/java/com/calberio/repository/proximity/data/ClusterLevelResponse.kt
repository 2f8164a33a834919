/*
 * Holds one Gson-parsed clustering level and converts it into the domain ClusterLevel, turning the
 * type string and modes into a proximity type and each size list into a pair.
 */
package com.calberio.repository.proximity.data

import com.google.gson.annotations.SerializedName
import com.calberio.model.proximity.ClusterLevel
import com.calberio.webservice.core.data.layouts.toProximityType

data class ClusterLevelResponse(
    @SerializedName("type") val type: String? = null,
    @SerializedName("modes") val modes: List<String> = emptyList(),
    @SerializedName("small") val small: List<Int> = emptyList(),
    @SerializedName("full") val full: List<Int> = emptyList()
)

fun ClusterLevelResponse.toClusterLevel(): ClusterLevel {
    /**
     * Each pair takes the list's first two entries, with 0 for any missing one, so small [12]
     * becomes (12, 0); a null type throws here.
     */
    return ClusterLevel(
        type!!.toProximityType(modes),
        small.getOrElse(0) { 0 } to small.getOrElse(1) { 0 },
        full.getOrElse(0) { 0 } to full.getOrElse(1) { 0 }
    )
}
