package com.`is`.android.views.guiding.model

/**
 * State of a guidance, as the guiding screens show it.
 */
enum class NavigationStatus {
    UNAVAILABLE,
    READY,
    STARTED,
    IN_PROGRESS,
    PAUSED,
    OFF_TRACK,
    STOPPED,
    FINISHED,
}
