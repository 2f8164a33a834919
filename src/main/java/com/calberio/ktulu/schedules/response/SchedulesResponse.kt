/*
 * Holds notes, stop schedules and optional additional information; every field has a default, so
 * missing keys decode to empty lists or null. Equality, hashing and the string form are written by
 * hand over all three fields.
 */
package com.calberio.ktulu.schedules.response

import kotlinx.serialization.Serializable

@Serializable
public class SchedulesResponse(
    public val notes: List<NoteResponse> = emptyList(),
    public val stopSchedules: List<StopScheduleResponse> = emptyList(),
    public val additionalInformation: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SchedulesResponse) return false

        if (notes != other.notes) return false
        if (stopSchedules != other.stopSchedules) return false
        if (additionalInformation != other.additionalInformation) return false

        return true
    }

    /**
     * Fields are combined with the multiplier 31, and a null additionalInformation adds 0, so
     * equal responses always give equal hashes.
     */
    override fun hashCode(): Int {
        var result = notes.hashCode()
        result = 31 * result + stopSchedules.hashCode()
        result = 31 * result + (additionalInformation?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SchedulesResponse(notes=$notes, stopSchedules=$stopSchedules, additionalInformation=$additionalInformation)"
    }
}
