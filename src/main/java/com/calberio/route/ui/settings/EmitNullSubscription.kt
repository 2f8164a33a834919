/*
 * Emits a single null subscription value to the given string collector.
 */
package com.calberio.route.ui.settings

import kotlinx.coroutines.flow.FlowCollector

internal class EmitNullSubscription {

    suspend fun run(collector: FlowCollector<String?>) {
        collector.emit(null)
    }
}
