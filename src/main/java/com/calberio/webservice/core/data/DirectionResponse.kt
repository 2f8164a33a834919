/*
 * One direction of a line: a direction code, display text, shape strings, stop points and an
 * optional crowdsourcing report, all read by Gson from the named keys. toDirection in the mapping
 * file turns it into the domain Direction.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.place.WsSchedulesCrowdsourcingReportResponse

class DirectionResponse(
    @SerializedName("direction")
    val direction: String? = null,
    @SerializedName("display")
    val display: String? = null,
    @SerializedName("shapes")
    val shapes: List<String> = emptyList(),
    @SerializedName("stopPoints")
    val stopPoints: List<StopPointResponse> = emptyList(),
    @SerializedName("crowdSourcingReport")
    val crowdsourcingReport: WsSchedulesCrowdsourcingReportResponse? = null
) {

    /**
     * The two lists compare element by element and in order; the report compares with its own
     * equals.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is DirectionResponse) return false

        val that = o
        if (direction != that.direction) return false
        if (display != that.display) return false
        if (!shapes.equals(that.shapes)) return false
        if (!stopPoints.equals(that.stopPoints)) return false
        return crowdsourcingReport == that.crowdsourcingReport
    }

    /**
     * With all defaults, the nulls add 0 and the empty lists add 1, giving 0, 0, 1, 32 and finally
     * 992.
     */
    override fun hashCode(): Int {
        var result = 0
        result = result * 31 + direction.hashCode()
        result = result * 31 + display.hashCode()
        result = result * 31 + shapes.hashCode()
        result = result * 31 + stopPoints.hashCode()
        result = result * 31 + crowdsourcingReport.hashCode()
        return result
    }

    override fun toString(): String {
        return "DirectionResponse(" +
                "direction=$direction, display=$display, shapes=$shapes, stopPoints=$stopPoints, crowdsourcingReport=$crowdsourcingReport)"
    }
}
