/*
 * Emits an optional map style, taken from optional map options, into a flow, emitting none when
 * the options are absent.
 */
package com.calberio.homearoundme.ui.home.search

import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.isNone
import com.calberio.core.utilities.option.none
import com.calberio.core.utilities.option.requireData
import com.calberio.model.feature.homearoundme.v2.MapOptions
import com.calberio.model.feature.homearoundme.v2.MapStyle
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<Option<MapStyle>>.emitMapStyleFlow(options: Option<MapOptions>) {
    if (options.isNone) {
        emit(none())
    } else {
        // requireData runs only on this non-empty branch.
        val mapStyle = options.requireData().mapAppearanceStyle()
        emit(Option.Some(mapStyle))
    }
}
