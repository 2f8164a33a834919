/*
 * Only the end of a transition touches the toolbar; the other four callbacks do nothing.
 */
package com.calberio.route.ui

import androidx.transition.Transition
import com.calberio.route.databinding.RouteToolbarBinding

/**
 * Refreshes the toolbar data binding when a transition ends.
 */
internal class ToolbarTransitionListener(private val toolbarBinding: RouteToolbarBinding) :
    Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) {
    }

    override fun onTransitionEnd(transition: Transition) {
        // invalidateAll marks all binding expressions dirty and schedules a rebind, so the toolbar
        // shows current values.
        toolbarBinding.invalidateAll()
    }

    override fun onTransitionCancel(transition: Transition) {
    }

    override fun onTransitionPause(transition: Transition) {
    }

    override fun onTransitionResume(transition: Transition) {
    }
}
