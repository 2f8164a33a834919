/*
 * Data binding adapter that shows or hides the summary info button. When the view's fourth
 * ancestor is a CoordinatorLayout, the change is animated with a 200 ms AutoTransition. Otherwise
 * it is applied at once.
 */
package com.calberio.android.eticketing.ui.portfolio

import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.calberio.android.eticketing.R
import com.`is`.android.sharedextensions.visibleOrGone

object PortfolioDataBindingAdapters {
    @JvmStatic
    fun animateSummaryInfoButton(view: View, show: Boolean) {
        // Returns early when nothing would change: already VISIBLE with show true, or GONE with
        // show false. An INVISIBLE view with show false still goes on.
        if (view.visibility == View.VISIBLE && show || view.visibility == View.GONE && show.not()) return
        // Walks exactly four parents up, and a missing parent at any step yields null and the
        // non-animated path.
        val layout = view.parent?.parent?.parent?.parent

        // Without a CoordinatorLayout ancestor the change is applied immediately, without animation
        val layoutParent: CoordinatorLayout? = if (layout is CoordinatorLayout) {
            layout
        } else {
            null
        }

        val immediate = if (layoutParent == null) true else {
            // Create new transition
            val transition = AutoTransition()
            transition.setDuration(200L)
            transition.setOrdering(TransitionSet.ORDERING_TOGETHER)

            // Children of the pager container are left out of the animation.
            transition.excludeChildren(R.id.pagerContainer, true)

            // Start the delayed transition
            TransitionManager.beginDelayedTransition(layoutParent, transition)
            false
        }
        view.visibleOrGone(show, immediate)
    }
}
