/*
 * Enumerates disruption effects, with a lenient lookup that returns null for any name it does not
 * know.
 */
package com.calberio.ktulu.schedules.model

enum class KnownDisruptionEffects {
    NO_SERVICE,
    REDUCED_SERVICE,
    SIGNIFICANT_DELAYS,
    DETOUR,
    ADDITIONAL_SERVICE,
    MODIFIED_SERVICE,
    STOP_MOVED,
    OTHER_EFFECT,
    UNKNOWN_EFFECT,
    ;

    companion object {
        /**
         * Matching is case-sensitive: "DETOUR" resolves, while "Detour" gives null.
         */
        fun fromOrNull(value: String): KnownDisruptionEffects? {
            return try {
                KnownDisruptionEffects.valueOf(value)
            } catch (e: Throwable) {
                null
            }
        }
    }
}
