/*
 * Looks up a Poi constant by exact name, returning null for null or unknown strings.
 */
package com.calberio.model.core.data.transport

enum class Poi {
    KICKSCOOTERSTATION;
    companion object {
        fun from(poi: String?): Poi? {
            for (enum in values()) {
                if (enum.name == poi) return enum
            }
            return null
        }
    }
}
