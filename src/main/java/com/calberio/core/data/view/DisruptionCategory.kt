/*
 * Lists the disruption categories, with a lookup that returns null instead of throwing.
 */
package com.calberio.core.data.view

enum class DisruptionCategory {
    WORK,
    TRAFFIC,
    INFO,
    NONE;

    companion object {
        /**
         * Needs an exact, case-sensitive name; null or unknown text gives null.
         */
        fun valueOfOrNull(from: String?): DisruptionCategory? {
            return try {
                from?.let { valueOf(it) }
            } catch (_: Throwable) {
                null
            }
        }
    }
}
