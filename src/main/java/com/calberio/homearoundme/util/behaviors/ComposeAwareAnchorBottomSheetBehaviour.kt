/*
 * Adapts an anchored bottom sheet so that a Compose child can scroll inside it and ask the sheet
 * to change state. Assigning composeScrollable links both sides. The sheet registers a toggle
 * listener on the scrollable, and a new sheet callback copies each state change into the
 * scrollable's bottomSheetState. While the sheet is in state 3 and the scrollable reports it can
 * scroll, the behavior does not intercept touches on a ComposeView child, so the child gets them.
 */
package com.calberio.homearoundme.util.behaviors

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.card.MaterialCardView
import com.calberio.core.util.behaviors.AnchorBottomSheetBehavior
import com.calberio.log.Timber

class ComposeAwareAnchorBottomSheetBehaviour<V : MaterialCardView> : AnchorBottomSheetBehavior<V> {

    /**
     * Each assignment replaces bottomSheetCallback, even when the value is null. With null, the
     * new callback does nothing. A previously assigned scrollable still holds its listener.
     */
    var composeScrollable: ComposeScrollable? = null
        set(value) {
            field = value
            if(value != null) {
                // The listener flips only between 3 and 6, so a request made in any other state is
                // ignored.
                value.setRequestToggleExpandOrRetractListener {
                    Timber.i("Did set the state from $state to the other")
                    // Toggle between the states 3 and 6
                    if(state == 3) {
                        state = 6
                    } else if(state == 6) {
                        state = 3
                    }
                    Timber.i("Bottom sheet callback: $bottomSheetCallback")
                }
            }

            bottomSheetCallback = object: BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    Timber.i("There's a new state.")
                    // Writing to the Compose state makes composables that read bottomSheetState
                    // recompose with the new state.
                    value.let {
                        it?.bottomSheetState?.value = newState
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }
            }
        }

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        // Only the card's direct children are checked. The first ComposeView match that returns
        // false ends the loop.
        for (i in 0 until child.childCount) {
            val childView = child.getChildAt(i)
            if (childView is ComposeView) {
                val x = event.rawX
                val y = event.rawY
                val location = IntArray(2)
                childView.getLocationOnScreen(location)
                val left = location[0]
                val top = location[1]
                val right = left + childView.width
                // The strict comparisons exclude the edges. With left 0 and width 100, right is
                // 100, and a touch at x 100 counts as outside.
                val bottom = top + childView.height


                // The bounds and the touch position both use screen coordinates. A
                // cancel event always passes this check, whatever its position.
                if(x > left && x < right && y > top && y < bottom || event.action == MotionEvent.ACTION_CANCEL){
                    if(composeScrollable?.canScroll() == true && state == 3)
                        return false
                }
            }
        }


        // Every touch not released above goes through the anchor sheet's own intercept logic.
        return super.onInterceptTouchEvent(parent, child, event)
    }

    interface ComposeScrollable {
        fun canScroll() : Boolean
        val bottomSheetState: MutableState<Int>
        fun setRequestToggleExpandOrRetractListener(listener : () -> Unit)
    }

    /**
     * Always reports that it can scroll and starts its state at 6. It keeps one listener, which
     * each set call replaces. requestToggleExpandOrRetract does nothing until a listener is set.
     */
    class DefaultComposeScrollable: ComposeScrollable {

        private var expandRetractListener : (() -> Unit)? = null
        override val bottomSheetState = mutableStateOf(6)

        override fun canScroll(): Boolean {
            return true
        }

        override fun setRequestToggleExpandOrRetractListener(listener: () -> Unit) {
            Timber.i("Did set the toggle expand listener")
            expandRetractListener = listener
        }

        fun requestToggleExpandOrRetract() {
            Timber.i("Did call the toggle expand listener")
            expandRetractListener?.invoke()
        }
    }
}
