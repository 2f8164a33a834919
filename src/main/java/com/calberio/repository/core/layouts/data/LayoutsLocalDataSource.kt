package com.calberio.repository.core.layouts.data

import com.calberio.model.core.data.layouts.LayoutItems
import com.calberio.model.core.data.layouts.RocketItem
import com.calberio.webservice.core.data.route.options.JourneyOptionResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapNotNull

/**
 * The layouts, hub cards and journey options last received, kept for the app's lifetime. With no
 * layout kept yet, the last update is empty, so the server always sends a full layout.
 */
internal class LayoutsLocalDataSource {

    private val layout = MutableStateFlow<LayoutItems?>(null)
    private val cards = MutableStateFlow<Map<Pair<String, String?>, RocketItem.BaseCard>>(emptyMap())
    private val journeyOptions = MutableStateFlow<List<JourneyOptionResponse>?>(null)

    fun getLastLayoutUpdate(): String = layout.value?.lastUpdate.orEmpty()

    fun getLayout(): Flow<LayoutItems?> = layout

    fun setLayout(layoutItems: LayoutItems) {
        layout.value = layoutItems
    }

    /** Cards are keyed by name and provider id (null for a card without provider). */
    fun updateCardSet(cardMap: Map<Pair<String, String?>, RocketItem.BaseCard>) {
        cards.value = cardMap
    }

    fun getCard(key: String, provider: String?): Flow<RocketItem.BaseCard> =
        cards.mapNotNull { it[key to provider] }

    fun getJourneyOptions(): Flow<List<JourneyOptionResponse>?> = journeyOptions

    fun saveJourneyPreferences(options: List<JourneyOptionResponse>) {
        journeyOptions.value = options
    }
}
