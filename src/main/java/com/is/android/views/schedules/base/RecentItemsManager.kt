/*
 * Holds one shared, lazily created list of recent items; add puts an item at the front, and
 * recentItems hands out a copy of the list.
 */
package com.`is`.android.views.schedules.base

import android.content.Context

/**
 * The stops, lines and localities the user opened last, most recent first, each once.
 */
class RecentItemsManager private constructor() {

    private val items = ArrayDeque<Any>()

    val recentItems: List<Any> get() = items.toList()

    fun add(item: Any) {
        // Removing an equal item first keeps each item once, and adding an eleventh item drops the
        // oldest.
        items.remove(item)
        items.addFirst(item)
        while (items.size > MAX_ITEMS) items.removeLast()
    }

    companion object {
        private const val MAX_ITEMS = 10

        @Volatile
        private var instance: RecentItemsManager? = null

        @JvmStatic
        fun getInstance(context: Context): RecentItemsManager =
            instance ?: synchronized(this) { instance ?: RecentItemsManager().also { instance = it } }
    }
}
