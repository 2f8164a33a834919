/*
 * Turns an upstream flow of map position events into a flow of reverse-geocoded addresses.
 */
package com.calberio.homearoundme.ui.home.search

import android.location.Address
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddressFlow(
    private val that: Flow<Any>,
    private val delegate: ProximityV2MapDelegate
) : Flow<Address?> {
    /**
     * Each collect call re-collects the upstream flow.
     */
    override suspend fun collect(collector: FlowCollector<Address?>) =
        that.collect(GeocodeCollector(collector, delegate))
}
