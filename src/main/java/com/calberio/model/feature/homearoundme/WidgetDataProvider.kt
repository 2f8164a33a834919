/*
 * Pairs a HomePanelsV2 value with a callable that turns a Boolean flow into a flow of nullable
 * sections.
 */
package com.calberio.model.feature.homearoundme

import com.calberio.model.core.data.layouts.HomePanelsV2
import kotlinx.coroutines.flow.Flow

/**
 * Widget data provider interface
 */

interface WidgetDataProvider {
    val provides: HomePanelsV2
    operator fun invoke(activeForUpdates: Flow<Boolean>): Flow<Section?>
}
