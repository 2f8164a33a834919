/*
 * Enumerates five disruptions board variants that callers can tell apart only by constant.
 */
package com.`is`.android.views.disruptions.boards

enum class DisruptionsType {
    BOARD,
    BOARDS_SUBNETWORKS,
    BOARDS_LINES,
    BOARDS_LINES_DISRUPTIONS_ONLY,
    BOARDS_AREAS_DISRUPTIONS_ONLY
}
