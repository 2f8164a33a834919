/*
 * Keeps the latest transit passes in memory as a state flow and records whether any update has
 * happened.
 */
package com.calberio.repository.route

import com.calberio.model.route.transitpass.TransitPasses
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class LocalTransitPassDataSource() {

    fun updatePasses(new: TransitPasses) {
        // The flag is set before the value, so the new emission already sees it as true.
        passesInitializedFromRemote = true
        _passes.value = new
    }

    // the state holder for new passes updates.

    private val _passes = MutableStateFlow(TransitPasses(null, null))
    fun getPasses(): Flow<TransitPasses> = _passes

    var passesInitializedFromRemote = false
        private set
}
