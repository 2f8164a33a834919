/*
 * Models a recap of disruptions in two shapes: V3 holds pairs of category and criticity strings,
 * and V4 holds pairs of known cause and effect. disruptionRecap builds only V4, from a fetch
 * Result. Both classes compare, hash and print by their list alone, as a data class would.
 */
package com.calberio.ktulu.schedules.model


/**
 * Builds the [DisruptionRecap] from the line disruptions fetch [result]: the cause and effect of
 * each disruption, an empty recap when the fetch succeeded without data, or null when it failed.
 */
internal fun disruptionRecap(
    result: Result<List<Disruption>?>,
): DisruptionRecap.V4? {
    val disruptions = result.getOrNull()
    return when {
        disruptions != null -> {
            // The pairs follow the order of the fetched list, and duplicate pairs are kept and
            // counted.
            val infoPairs = disruptions.map { it.cause to it.effect }
            DisruptionRecap.V4(infoPairs)
        }

        result.isSuccess -> {
            DisruptionRecap.V4(emptyList())
        }

        else -> null
    }
}

/**
 * count is fixed at construction from the subclass list's size; for example, a V4 with three pairs
 * has a count of 3.
 */
sealed class DisruptionRecap(val count: Int) {
    class V3(val categoryAndCriticity: List<Pair<String, String>>) : DisruptionRecap(categoryAndCriticity.count()) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is V3) return false

            if (categoryAndCriticity != other.categoryAndCriticity) return false

            return true
        }

        override fun hashCode(): Int {
            return categoryAndCriticity.hashCode()
        }

        override fun toString(): String {
            return "V3(categoryAndCriticity=$categoryAndCriticity)"
        }
    }

    class V4(val causeAndEffect: List<Pair<KnownDisruptionCauses, KnownDisruptionEffects>>) :
        DisruptionRecap(causeAndEffect.count()) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is V4) return false

            if (causeAndEffect != other.causeAndEffect) return false

            return true
        }

        override fun hashCode(): Int {
            return causeAndEffect.hashCode()
        }

        override fun toString(): String {
            return "V4(causeAndEffect=$causeAndEffect)"
        }
    }
}
