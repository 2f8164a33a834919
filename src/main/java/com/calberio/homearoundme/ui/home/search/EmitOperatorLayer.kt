/*
 * Emits the active operator layer name, taken from optional map options, into a flow, emitting
 * none when the options are absent.
 */
package com.calberio.homearoundme.ui.home.search

import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.isNone
import com.calberio.core.utilities.option.none
import com.calberio.core.utilities.option.requireData
import com.calberio.model.feature.homearoundme.v2.MapOptions
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<Option<String?>>.emitOperatorLayer(options: Option<MapOptions>) {
    if (options.isNone) {
        emit(none())
    } else {
        val operatorLayer = options.requireData().activeOperatorLayer()
        // A present option may still wrap null, since the flow carries Option<String?>.
        emit(Option.Some(operatorLayer))
    }
}
