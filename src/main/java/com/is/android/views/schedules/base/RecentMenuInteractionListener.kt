package com.`is`.android.views.schedules.base

import android.view.View

/**
 * The screen that removes a recent item when its menu's delete entry is chosen.
 */
interface RecentMenuInteractionListener {
    fun onRemoveRecentClick(view: View, position: Int)
}
