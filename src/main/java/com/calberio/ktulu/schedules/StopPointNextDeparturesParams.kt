/*
 * Holds the inputs for one stop point's next-departures lookup, with value equality written out by
 * hand. equals compares all eight properties and hashCode folds the same eight with a multiplier
 * of 31, so equal instances always hash alike.
 */
package com.calberio.ktulu.schedules

import com.calberio.ktulu.schedules.model.DirectionType

data class StopPointNextDeparturesParams(
    val stopPointId: String,
    val days: Int,
    val includeRealtime: Boolean,
    val forCurrentExploitationDate: Boolean,
    val secondsOffset: Int,
    val includeStopAreaInformation: Boolean,
    val direction: DirectionType?,
    val routeId: String?
) {
    /**
     * Returns false at the first differing property. Nullable direction and routeId count as equal
     * when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StopPointNextDeparturesParams) return false

        if (stopPointId != other.stopPointId) return false
        if (days != other.days) return false
        if (includeRealtime != other.includeRealtime) return false
        if (forCurrentExploitationDate != other.forCurrentExploitationDate) return false
        if (secondsOffset != other.secondsOffset) return false
        if (includeStopAreaInformation != other.includeStopAreaInformation) return false
        if (direction != other.direction) return false
        if (routeId != other.routeId) return false

        return true
    }

    /**
     * Any new constructor property must be folded in here as well as compared in equals, because
     * these overrides replace the generated ones.
     */
    override fun hashCode(): Int {
        var result = stopPointId.hashCode()
        result = 31 * result + days
        // Booleans add 1 or 0. For example, a result r becomes 31*r+1 when true and 31*r when
        // false. Int overflow wraps silently.
        result = 31 * result + (if (includeRealtime) 1 else 0)
        result = 31 * result + (if (forCurrentExploitationDate) 1 else 0)
        result = 31 * result + secondsOffset
        result = 31 * result + (if (includeStopAreaInformation) 1 else 0)
        // A null direction or routeId contributes 0, matching equals treating two nulls as equal.
        result = 31 * result + (direction?.hashCode() ?: 0)
        result = 31 * result + (routeId?.hashCode() ?: 0)
        return result
    }
}
