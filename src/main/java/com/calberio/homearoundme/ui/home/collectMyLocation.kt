/*
 * Collects the flow into a MyLocationCollector, which turns on the map's my-location layer
 * whenever an emitted event holds true.
 */
package com.calberio.homearoundme.ui.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

public suspend fun <T> HomeFragment.collectMyLocation(lifecycleScope: CoroutineScope, collector: Flow<T>) {
    collector.collect(MyLocationCollector(lifecycleScope, this@collectMyLocation))
}
