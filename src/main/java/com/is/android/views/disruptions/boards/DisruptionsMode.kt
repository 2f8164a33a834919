package com.`is`.android.views.disruptions.boards

/**
 * Which disruptions a board shows: the ones going on now or the ones to come. The order is the
 * order of the board's tabs.
 */
enum class DisruptionsMode {
    CURRENT,
    FUTURE
}
