package com.`is`.android.data.userjourney

/**
 * How an on-demand journey runs: between fixed stops (several steps) or door to door (one step).
 */
enum class JourneyMode {
    FOS,
    DTD,
}
