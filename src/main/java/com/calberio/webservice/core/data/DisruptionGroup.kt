/*
 * Groups DisruptionLinks under an optional label; two groups are equal when the labels match and
 * the links match in order.
 */
package com.calberio.webservice.core.data

class DisruptionGroup(
    val label: String? = null,
    val disruptionLinks: List<DisruptionLink> = emptyList(),
) {

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is DisruptionGroup) return false

        val that = o
        if (label != that.label) return false
        return disruptionLinks.equals(that.disruptionLinks)
    }

    /**
     * A null label adds 0, so a group with defaults hashes to 0 * 31 + 1 = 1.
     */
    override fun hashCode(): Int {
        var result = 0
        result = result * 31 + label.hashCode()
        result = result * 31 + disruptionLinks.hashCode()
        return result
    }

    override fun toString(): String {
        return "DisruptionGroup(" +
                "label=$label, disruptionLinks=$disruptionLinks)"
    }
}
