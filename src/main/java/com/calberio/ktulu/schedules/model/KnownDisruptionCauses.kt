/*
 * Enumerates disruption causes, with a lookup that returns null instead of throwing when a name is
 * not matched.
 */
package com.calberio.ktulu.schedules.model

enum class KnownDisruptionCauses {
    TECHNICAL_PROBLEM,
    STRIKE,
    DEMONSTRATION,
    ACCIDENT,
    HOLIDAY,
    WEATHER,
    MAINTENANCE,
    CONSTRUCTION,
    POLICE_ACTIVITY,
    MEDICAL_EMERGENCY,
    OTHER_CAUSE,
    UNKNOWN,
    ;

    companion object {
        /**
         * valueOf needs the exact constant name, so "STRIKE" gives STRIKE but "strike" gives null.
         */
        fun fromOrNull(value: String): KnownDisruptionCauses? {
            return try {
                KnownDisruptionCauses.valueOf(value)
            } catch (e: Throwable) {
                null
            }
        }
    }
}
