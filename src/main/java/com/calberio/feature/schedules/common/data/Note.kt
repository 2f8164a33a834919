/*
 * Holds one schedule note's id, code, description, small number and optional type. It is compared
 * and hashed field by field, so lists of notes such as those in NextDepartureEntry.Notes and
 * Schedules.Line compare by content.
 */
package com.calberio.feature.schedules.common.data

class Note(val id: String, val code: String, val description: String, val smallNumber: String, val type: com.calberio.ktulu.schedules.model.Note.Type?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Note) return false

        if (id != other.id) return false
        if (code != other.code) return false
        if (description != other.description) return false
        if (smallNumber != other.smallNumber) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + smallNumber.hashCode()
        // A null type adds 0 to the hash, which matches equals treating two null types as equal.
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Note(id=$id, code=$code, description=$description, smallNumber=$smallNumber, type=$type)"
    }
}
