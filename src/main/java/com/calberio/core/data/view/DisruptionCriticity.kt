/*
 * Lists disruption severities, with a lookup that returns null instead of throwing.
 */
package com.calberio.core.data.view

enum class DisruptionCriticity {
    MINOR,
    MEDIUM,
    CRITICAL;

    companion object {
        /**
         * Needs an exact, case-sensitive name; null or unknown text gives null.
         */
        fun valueOfOrNull(from: String?): DisruptionCriticity? {
            return try {
                from?.let { valueOf(it) }
            } catch (_: Throwable) {
                null
            }
        }
    }
}
