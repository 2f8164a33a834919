/*
 * Represents a note with an id, code, description and optional type, compared by value over all
 * four fields. The type comes from the server string by exact match against each constant's
 * serverName.
 */
package com.calberio.ktulu.schedules.model

class Note(
    val id: String,
    val code: String,
    val description: String,
    val type: Type?
) {
    enum class Type(private val serverName: String) {
        Terminus("TERMINUS"),
        Comment("COMMENT");

        companion object {
            /**
             * Scans both constants in order; e.g. "TERMINUS" gives Terminus, while "terminus" or
             * null gives null.
             */
            fun valueOfOrNull(from: String?): Type? = values().firstOrNull { it.serverName == from }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Note) return false

        if (id != other.id) return false
        if (code != other.code) return false
        if (description != other.description) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + description.hashCode()
        // A missing type contributes 0, so notes without a type still hash consistently.
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Note(id=$id, code=$code, description=$description, type=$type)"
    }
}
