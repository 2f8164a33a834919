/*
 * Real-time states of a departure, each tied to an integer code. from throws
 * NoSuchElementException for an unknown code, while tryFrom returns null.
 */
package com.calberio.model.core.data.place

enum class RealTimeStatus(val innerId: Int) {
    THEORETIC(0),
    REALTIME(1),
    DIVERTED(2),
    CANCELED(3),
    ENDOFSERVICE(4),
    DISPLAYINFO(5),
    /**
     * Code 99 does not follow on from 0..5, so these codes cannot be swapped for ordinals.
     */
    NO_UPDATE(99),
    ;

    companion object {
        fun from(id: Int) = values().first { it.innerId == id }
        fun tryFrom(id: Int) = values().firstOrNull { it.innerId == id }
    }
}
