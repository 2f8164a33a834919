/*
 * Wraps an optional id; two links are equal exactly when their ids are equal, and two null ids
 * count as equal.
 */
package com.calberio.webservice.core.data

class DisruptionLink(
    val id: String? = null,
) {

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is DisruptionLink) return false

        return id == o.id
    }

    /**
     * A null id hashes to 0.
     */
    override fun hashCode(): Int {
        var result = 0
        result = result * 31 + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "DisruptionLink(" +
                "id=$id)"
    }
}
