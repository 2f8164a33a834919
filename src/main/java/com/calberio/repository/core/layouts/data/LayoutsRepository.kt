/*
 * Declares the layouts contract: three Unit-keyed Stores for layout items, itinerary flextime
 * dates and journey options, plus a Flow emitting a card chosen by key and optional provider.
 */
package com.calberio.repository.core.layouts.data

import com.dropbox.android.external.store4.Store
import com.calberio.model.core.data.layouts.LayoutItems
import com.calberio.model.core.data.layouts.RocketItem
import com.calberio.webservice.core.data.route.options.JourneyOptionResponse

import kotlinx.coroutines.flow.Flow

interface LayoutsRepository {
	fun getLayouts(): Store<Unit, LayoutItems>
	fun getItineraryOptions(): Store<Unit, List<LayoutItems.FlextimeDate>>
	fun getJourneyOptions(): Store<Unit, List<JourneyOptionResponse>>

	fun getCard(
		key: String,
		provider: String?
	): Flow<RocketItem.BaseCard>
}
