/*
 * Holds a labelled link as a label and URL pair with value equality: two instances are equal, and
 * hash alike, only when both label and url match.
 */
package com.calberio.ktulu.schedules.model

class Maps(
    val label: String,
    val url: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Maps) return false

        if (label != other.label) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        return "Maps(label=$label, url=$url)"
    }
}
