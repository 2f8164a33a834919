package com.calberio.feature.interop.attendance

/**
 * The screen that asks for an attendance (crowding) display.
 */
enum class AttendanceFromScreen {
    AROUND_ME,
    ROADMAP,
}
