package com.calberio.ktulu.schedules.disruptions

/**
 * The target type of the disruption
 * @see DisruptionCallParameters
 */
enum class DisruptionTargetType {
    /**
     * Scope a disruption applies to, from a single line up to the whole network.
     */
    LINE,
    STOP_POINT,
    SUB_NETWORK,
    NETWORK
}
