package com.`is`.android.views.trip.search

import android.content.Context

/**
 * An adapter whose history rows can be swiped away (see DismissSwipeHelper).
 */
interface DismissableAdapter {

    fun canDismissItemAtPos(pos: Int): Boolean

    fun dismissHistoryItem(context: Context, position: Int)
}
