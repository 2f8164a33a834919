package com.calberio.ktulu.schedules.model

/**
 * Way of a line route; the server sends the enum name.
 */
enum class DirectionType {
    OUTWARD,
    RETURN,
}
