/*
 * Transition listener that runs its callback only when a transition ends; cancel, pause, resume
 * and start do nothing.
 */
package com.calberio.route.ui

import androidx.transition.Transition

class TransitionEndListener(private val onTransitionEnded: () -> Unit): Transition.TransitionListener {
	override fun onTransitionCancel(transition: Transition) = Unit
	override fun onTransitionEnd(transition: Transition) {
		onTransitionEnded()
	}

	override fun onTransitionPause(transition: Transition) = Unit
	override fun onTransitionResume(transition: Transition) = Unit
	override fun onTransitionStart(transition: Transition) = Unit

}
