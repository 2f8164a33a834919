/*
 * Handles window insets for a CoordinatorLayout by logging them and passing the same insets to
 * each direct child, which applies them itself. The view must be a CoordinatorLayout, because the
 * unchecked cast throws ClassCastException otherwise.
 */
package com.`is`.android.views

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.calberio.log.Timber
import dev.chrisbanes.insetter.OnApplyInsetsListener
import dev.chrisbanes.insetter.ViewState

internal object WindowInsetsDispatcher : OnApplyInsetsListener {
    /**
     * Forwards the received insets to every child of the coordinator layout.
     */
    override fun onApplyInsets(
        view: View,
        insets: WindowInsetsCompat,
        initialState: ViewState
    ) {
        Timber.d(
            """-
                WindowInsets applied (Consumed : ${insets.isConsumed}) :
                - insets : $insets
                """.trimIndent()
        )

        (view as CoordinatorLayout).run {
            for (childIndex in 0 until childCount) {
                getChildAt(childIndex)
                    .run {
                        // The insets returned by each child are ignored, so one child consuming
                        // them does not change what later children receive.
                        ViewCompat.dispatchApplyWindowInsets(this, insets)
                    }
            }
        }
    }
}
