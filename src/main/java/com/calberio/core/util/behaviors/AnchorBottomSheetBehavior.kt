package com.calberio.core.util.behaviors

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A bottom sheet behaviour whose dragging by the user can be switched off, and which holds one
 * main [BottomSheetCallback] (set through [bottomSheetCallback], replacing the previous one).
 */
open class AnchorBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /** When false, touches and nested scrolls no longer move the sheet; code can still set its state. */
    var isAllowUserDragging: Boolean = true

    var bottomSheetCallback: BottomSheetCallback? = null
        set(value) {
            field?.let { removeBottomSheetCallback(it) }
            field = value
            value?.let { addBottomSheetCallback(it) }
        }

    abstract class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback()

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean =
        isAllowUserDragging && super.onInterceptTouchEvent(parent, child, event)

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean =
        isAllowUserDragging && super.onTouchEvent(parent, child, event)

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean = isAllowUserDragging && super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type)

    companion object {
        /**
         * The [AnchorBottomSheetBehavior] of [view], which must be a child of a CoordinatorLayout
         * with this behaviour set.
         */
        @Suppress("UNCHECKED_CAST")
        fun <V : View> from(view: V): AnchorBottomSheetBehavior<V> {
            val behavior = (view.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior
            require(behavior is AnchorBottomSheetBehavior<*>) { "The view is not associated with AnchorBottomSheetBehavior" }
            return behavior as AnchorBottomSheetBehavior<V>
        }
    }
}
