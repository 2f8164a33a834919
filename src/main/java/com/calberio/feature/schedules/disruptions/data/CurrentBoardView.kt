package com.calberio.feature.schedules.disruptions.data

import com.calberio.core.R

/**
 * Tabs of the disruptions board, each with its id and the string resource of its title.
 */
enum class CurrentBoardView(val id: String, val stringRes: Int) {
    Active("active", R.string.disruptions_tab_current),
    Future("future", R.string.disruptions_tab_future);

    companion object {
        /**
         * Returns null when no tab has this id; the match is exact and case-sensitive.
         */
        fun fromOrNull(id: String): CurrentBoardView? = listOf(Active, Future).firstOrNull { it.id == id }
    }
}
