/*
 * Builds a Transition.TransitionListener from up to five optional lambdas, one per callback. Any
 * lambda left out does nothing, and each callback passes its transition straight to its lambda.
 */
package com.calberio.core.util.transitions

import androidx.transition.Transition

inline fun transitionListener(
    crossinline onStart: (transition: Transition) -> Unit = {},
    crossinline onResume: (transition: Transition) -> Unit = {},
    crossinline onPause: (transition: Transition) -> Unit = {},
    crossinline onEnd: (transition: Transition) -> Unit = {},
    crossinline onCancel: (transition: Transition) -> Unit = {}
): Transition.TransitionListener {
    // The lambdas must be crossinline because they run inside this anonymous object rather than
    // the inline body, so they cannot use non-local returns.
    return object : Transition.TransitionListener {
        override fun onTransitionStart(transition: Transition) {
            onStart(transition)
        }

        override fun onTransitionCancel(transition: Transition) {
            onCancel(transition)
        }

        override fun onTransitionPause(transition: Transition) {
            onPause(transition)
        }

        override fun onTransitionResume(transition: Transition) {
            onResume(transition)
        }

        override fun onTransitionEnd(transition: Transition) {
            onEnd(transition)
        }
    }
}
