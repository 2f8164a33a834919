/*
 * Fixes the bottom sheet in state 3 with user dragging turned off, and hides the card indicator
 * that DelayedLayoutCoroutine makes visible.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

internal class ResetBottomSheetAction(private val fragment: CommercialBrandItemDetailFragment) :
    (CoordinatorLayout) -> Unit {
    override fun invoke(viewLifecyclePost: CoordinatorLayout) {
        fragment.bottomSheetBehavior?.isAllowUserDragging = false
        fragment.bottomSheetBehavior?.setState(3)
        fragment.binding.cardIndicator.visibility = View.GONE
    }
}
