/*
 * After a delay, splits the coordinator layout between the map and a peeking bottom sheet, then
 * shows the card indicator; run must be called from a coroutine.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.delay

class DelayedLayoutCoroutine(
    private val durationMilli: Long,
    private val navigationFragment: NavigationFragment,
    private val layout: View,
    private val fragment: CommercialBrandItemDetailFragment,
) {
    suspend fun run() {
        delay(durationMilli)
        // Skips everything if the navigation fragment's view is gone after the wait.
        if (navigationFragment.view != null) {
            // The layout must be a CoordinatorLayout, or this cast throws.
            val safeLayout = (layout as CoordinatorLayout)
            // The sheet peeks so that the map keeps a 16:9 area above it
            val couldPeekHeight = (safeLayout.height - safeLayout.width * 9 / 16)
            fragment.bottomSheetBehavior?.peekHeight = couldPeekHeight
            fragment.bottomSheetBehavior?.setState(4)
            fragment.binding.map.layoutParams.height = (safeLayout.height - couldPeekHeight)
            fragment.binding.map.requestLayout()
            fragment.binding.cardIndicator.visibility = View.VISIBLE
        }
    }
}
