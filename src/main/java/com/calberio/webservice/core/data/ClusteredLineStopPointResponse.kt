/*
 * Holds one clustered stop: a coordinate, a distance, the line stop points and actions found
 * there, and an operator id, as filled by Gson through the SerializedName keys. Equality, hashing
 * and toString are written by hand over all six fields, so any added field must be added to all
 * three.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.actions.data.ActionResponse

class ClusteredLineStopPointResponse(
    @SerializedName("lat")
    val lat: Double? = null,
    @SerializedName("lon")
    val lon: Double? = null,
    @SerializedName("distance")
    val distance: Int? = null,
    @SerializedName("lineStopPoints")
    val lineStopPoints: List<LineStopPointResponse> = emptyList(),
    @SerializedName("actions")
    val actions: List<ActionResponse> = emptyList(),
    @SerializedName("operatorId")
    val operatorId: String? = null,
) {

    /**
     * Lists compare element by element and in order, so the equals of LineStopPointResponse and
     * ActionResponse decide list equality.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ClusteredLineStopPointResponse) return false

        val that = o
        // Boxed comparison, so doubles compare by Double.equals
        if (lat as Any? != that.lat as Any?) return false
        if (lon as Any? != that.lon as Any?) return false
        if (distance != that.distance) return false
        if (!lineStopPoints.equals(that.lineStopPoints)) return false
        if (!actions.equals(that.actions)) return false
        return operatorId == that.operatorId
    }

    /**
     * Uses the same fields as equals, so equal objects hash equally; a null field adds 0 and an
     * empty list adds 1, so all defaults give 0, 0, 0, 1, 32, 992.
     */
    override fun hashCode(): Int {
        var result = 0
        result = result * 31 + lat.hashCode()
        result = result * 31 + lon.hashCode()
        result = result * 31 + distance.hashCode()
        result = result * 31 + lineStopPoints.hashCode()
        result = result * 31 + actions.hashCode()
        result = result * 31 + operatorId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ClusteredLineStopPointResponse(" +
                "lat=$lat, lon=$lon, distance=$distance, lineStopPoints=$lineStopPoints, actions=$actions, operatorId=$operatorId)"
    }
}
