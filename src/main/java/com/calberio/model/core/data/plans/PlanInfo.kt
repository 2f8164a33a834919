/*
 * Describes a set of downloadable plans grouped by their source, with an optional name and code
 * and a list of Plan entries, each holding a URL, a label and optional file details. Equality,
 * hashing and text form are written out field by field, so instances with the same values compare
 * equal and hash alike.
 */
package com.calberio.model.core.data.plans

class PlanInfo(
    val source: Source,
    val name: String?,
    val code: Int?,
    val maps: List<Plan>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlanInfo) return false
        if (source != other.source) return false
        if (name != other.name) return false
        if (code != other.code) return false
        // List equality compares element by element in order and uses Plan.equals, so the same
        // plans in a different order make the PlanInfo unequal.
        if (maps != other.maps) return false
        return true
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + maps.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlanInfo(source=$source, name=$name, code=$code, maps=$maps)"
    }

    enum class Source {
        LOCAL,
        REGIONAL,
        SCHEMATIC,
        UNKNOWN,
        NETWORK;

        companion object {
            /**
             * Matches an enum name regardless of case, so "regional" gives REGIONAL. When nothing
             * matches, first throws NoSuchElementException, so an unrecognised string does not
             * fall back to UNKNOWN.
             */
            fun fromIgnoreCase(source: String): Source =
                values().first { it.name.equals(source, ignoreCase = true) }
        }
    }

    class Plan(
        val url: String,
        val label: String,
        val lastModifiedAt: Long? = null,
        val sizeInMb: Double? = null,
        val savedFileName: String? = null,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Plan) return false
            if (url != other.url) return false
            if (label != other.label) return false
            if (lastModifiedAt != other.lastModifiedAt) return false
            // Casting to Any? turns this into a boxed equals call instead of an IEEE comparison.
            // As a result NaN equals NaN and 0.0 differs from -0.0, which matches how
            // Double.hashCode treats them below.
            if (sizeInMb as Any? != other.sizeInMb as Any?) return false
            if (savedFileName != other.savedFileName) return false
            return true
        }

        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + label.hashCode()
            result = 31 * result + (lastModifiedAt?.hashCode() ?: 0)
            result = 31 * result + (sizeInMb?.hashCode() ?: 0)
            result = 31 * result + (savedFileName?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Plan(url=$url, label=$label, lastModifiedAt=$lastModifiedAt, sizeInMb=$sizeInMb, savedFileName=$savedFileName)"
        }
    }
}
