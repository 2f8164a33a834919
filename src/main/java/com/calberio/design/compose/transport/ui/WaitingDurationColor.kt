package com.calberio.design.compose.transport.ui

/**
 * Colour of a waiting time: green for real time, black for the timetable.
 */
enum class WaitingDurationColor {
    BLACK,
    GREEN,
}
