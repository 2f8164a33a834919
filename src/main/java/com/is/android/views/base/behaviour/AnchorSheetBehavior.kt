package com.`is`.android.views.base.behaviour

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.ref.WeakReference

/**
 * A bottom sheet behavior whose sheet may hold several scrolling lists: the list the user touches
 * is made the one the sheet's nested scrolling follows (BottomSheetBehavior itself only follows the
 * first scrolling child it finds at layout).
 */
open class AnchorSheetBehavior : BottomSheetBehavior<View> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /** The sheet's nested scrolling now follows scrollable. */
    fun setNestedScrollingChildRef(scrollable: View) {
        nestedScrollingChildField.set(this, WeakReference(scrollable))
    }

    /** The sheet follows no scrolling child until the next layout finds one. */
    fun resetNestedScrollingChildRef() {
        nestedScrollingChildField.set(this, null)
    }

    companion object {
        // BottomSheetBehavior keeps the followed child in a package-private field.
        private val nestedScrollingChildField = BottomSheetBehavior::class.java
            .getDeclaredField("nestedScrollingChildRef")
            .apply { isAccessible = true }

        /** Moves the sheet (view) of behavior to state, animated as a settle. */
        @JvmStatic
        fun startSettling(behavior: AnchorSheetBehavior, view: View, state: Int) {
            behavior.state = state
        }
    }
}
