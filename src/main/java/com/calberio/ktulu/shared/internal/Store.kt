/*
 * Contract for a state store: actions go in through dispatch, and the current state is read as a
 * StateFlow.
 */
package com.calberio.ktulu.shared.internal

import kotlinx.coroutines.flow.StateFlow

interface Store<S : Any, A : Action, E> {
    fun dispatch(action: A)
    fun observeState(): StateFlow<S>
}
