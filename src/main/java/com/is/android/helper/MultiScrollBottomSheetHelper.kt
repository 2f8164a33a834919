package com.`is`.android.helper

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.`is`.android.views.base.behaviour.AnchorSheetBehavior

class MultiScrollBottomSheetHelper(
    private val container: ViewGroup
) {
    var onItemTouchListener: RecyclerView.OnItemTouchListener =
        object : RecyclerView.OnItemTouchListener {
            // Runs before each touch reaches the list, so the sheet tracks the list the finger is
            // on; returning false leaves the touch with the list.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                setScrollable(container, rv)
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }
        }

    /**
     * Changes the scrolling child that is tracked by the bottom sheet's behavior
     *
     * @param scrollable A vertically scrollable view
     */
    private fun setScrollable(
        bottomSheet: View, scrollable: RecyclerView
    ) {
        // Does nothing unless the sheet sits directly in a CoordinatorLayout with an
        // AnchorSheetBehavior.
        val params = bottomSheet.layoutParams
        if (params !is CoordinatorLayout.LayoutParams) return
        val behavior = params.behavior
        if (behavior !is AnchorSheetBehavior) return
        behavior.setNestedScrollingChildRef(scrollable)
    }

    /**
     * Clears the ref to the scrolling child
     *
     * @param bottomSheet The parent view of the scrolling child
     */

    fun resetTouchListeners(
        bottomSheet: View?
    ) {
        // A null sheet, a different parent layout or another behavior is ignored silently.
        val params = bottomSheet?.layoutParams
        if (params !is CoordinatorLayout.LayoutParams) return
        val behavior = params.behavior
        if (behavior !is AnchorSheetBehavior) return
        behavior.resetNestedScrollingChildRef()
    }
}
