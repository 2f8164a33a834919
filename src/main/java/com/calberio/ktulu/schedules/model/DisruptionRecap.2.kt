package com.calberio.ktulu.schedules.model

/**
 * count is fixed at construction from the list size, so it matches the list the subclass was built
 * with; an empty list gives 0.
 */
sealed class DisruptionRecap(val count: Int) {
    /**
     * Category and criticity are kept as raw strings, unlike V4, which holds parsed enums.
     */
    class V3(val categoryAndCriticity: List<Pair<String, String>>) : DisruptionRecap(categoryAndCriticity.count()) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is V3) return false

            // Only the list is compared; count follows from it, so it need not be checked.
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
