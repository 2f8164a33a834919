/*
 * Builds the home's widget sections as one flow. fetchData collects the settings cards and maps
 * each live panel and each enabled default panel to the first provider that provides it. It then
 * combines all those provider flows into the list exposed by sections. Every provider receives the
 * same active flow, so markAsActive reaches all of them at once. Adding a favourite runs apart on
 * the io dispatcher and reports through showFavoritesAdded or showFavoritesError. fetchData runs
 * once at construction and may be called again; each call replaces the previous collection.
 */
package com.calberio.homearoundme.ui.widgets

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.homearoundme.domain.home.GetHomeSettingsCardsUseCase
import com.calberio.model.core.data.layouts.HomePanelsV2
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.feature.homearoundme.Header
import com.calberio.model.feature.homearoundme.Section
import com.calberio.model.feature.homearoundme.WidgetDataProvider
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.domain.home.DefaultGetFavoriteDestinationUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import com.calberio.core.R as CoreR
import com.calberio.homearoundme.R as HomeR

/**
 * The home widgets: one header and section list per enabled panel of the home settings, in their
 * saved order, each filled by the [WidgetDataProvider] that provides that panel.
 */
class HomeWidgetsViewModel(
    context: Context,
    val sdkTagManager: SDKTagManager,
    private val getHomeSettingsCards: GetHomeSettingsCardsUseCase,
    private val widgetProviders: List<WidgetDataProvider>,
    private val favoriteDestination: DefaultGetFavoriteDestinationUseCase,
    private val dispatchers: CoroutinesDispatcherProvider,
) : ViewModel() {

    /**
     * Shared by every provider flow; it starts true, so providers see the widgets as shown before
     * markAsActive is first called.
     */
    private val active = MutableStateFlow(true)
    /**
     * Each pair is a panel's header, null for panels with no title, and a list holding that
     * panel's one section.
     */
    private val _sections = MutableStateFlow<List<Pair<Header?, List<Section>>>>(emptyList())
    /**
     * null hides the confirmation; true shows it until closeFavoritesAdded sets it back to null.
     */
    private val _showFavoritesAdded = MutableStateFlow<Boolean?>(null)
    /**
     * Starts as an Event with a null payload; each failure sets a new Event carrying Unit, so
     * observers can tell repeated failures apart.
     */
    private val _showFavoritesError = MutableStateFlow(Event<Unit?>(null))
    /**
     * Kept so the next fetchData can cancel the running collection before it starts another.
     */
    private var fetchJob: Job? = null

    val sections: StateFlow<List<Pair<Header?, List<Section>>>> get() = _sections
    val showFavoritesAdded: StateFlow<Boolean?> get() = _showFavoritesAdded
    val showFavoritesError: StateFlow<Event<Unit?>> get() = _showFavoritesError

    init {
        fetchData()
    }

    /** Collects the panels again; the previous collection is cancelled. */
    fun fetchData() {
        // Without this cancel, two collections could write _sections at the same time, and the
        // older settings could overwrite the newer ones.
        fetchJob?.cancel()
        // launchIn(this) below starts the collection as a child of this job, so cancelling
        // fetchJob also stops the collection.
        fetchJob = viewModelScope.launch(dispatchers.computation) {
            // flatMapLatest drops the previous panels' flows whenever new settings cards arrive.
            getHomeSettingsCards()
                .flatMapLatest { widgets ->
                    val panels = widgets.live.map { it.itineraryPanel } + widgets.defaults.filter { it.enabled }.map { it.type }
                    // A panel that no provider provides is dropped from the list.
                    val flows = panels.mapNotNull { panel ->
                        val provider = widgetProviders.firstOrNull { it.provides == panel } ?: return@mapNotNull null
                        // The null emitted at start gives combine a first value from every flow at
                        // once, so the list does not wait for the slowest provider. Each value is
                        // then paired with its panel.
                        provider(active).onStart { emit(null) }.combine(flowOf(panel)) { section, p -> p to section }
                    }
                    // With no panels, an empty list is still emitted, which clears the sections.
                    if (flows.isEmpty()) flowOf(emptyList()) else combine(flows) { it.toList() }
                }
                .onEach { panels ->
                    _sections.value = panels.mapNotNull { (panel, section) ->
                        section ?: return@mapNotNull null
                        // Only panels whose provider has emitted a section reach this point. A
                        // panel with no title, such as CONFIGURATION, still shows its section,
                        // with a null header.
                        headerOf(panel) to listOf(section)
                    }
                }
                .flowOn(dispatchers.computation)
                .launchIn(this)
        }
    }

    /** The providers update only while the widgets are shown. */
    fun markAsActive(isActive: Boolean) {
        // Every provider flow sees this new value, because they all share the active flow.
        active.value = isActive
    }

    /**
     * Hides the "favourite added" confirmation.
     */
    fun closeFavoritesAdded() {
        _showFavoritesAdded.value = null
    }

    /** The POI picked in the search becomes a favourite place. */
    fun onPoiFromSearchPicked(poi: Poi) {
        // The favourite is written on the io dispatcher, away from the main thread.
        viewModelScope.launch(dispatchers.io) {
            // Any exception thrown while adding becomes a new error Event instead of reaching the
            // scope. Success sets showFavoritesAdded to true.
            runCatching { favoriteDestination.addToFavoriteDestination(poi) }
                .onSuccess { _showFavoritesAdded.value = true }
                .onFailure { _showFavoritesError.value = Event(Unit) }
        }
    }

    /**
     * Returns null for panels with no title. Otherwise the header has no icon, and its key is the
     * panel's enum name.
     */
    private fun headerOf(panel: HomePanelsV2): Header? {
        val title = when (panel) {
            HomePanelsV2.ONGOING_TRIPS -> CoreR.string.home_booking_ongoing_title
            HomePanelsV2.INCOMING_TRIPS -> CoreR.string.home_booking_incoming_title
            HomePanelsV2.FAVOURITE_PLACES -> CoreR.string.home_bottom_sheet_header_favorite_places
            HomePanelsV2.FAVOURITE_BIKESHARINGSTATION -> HomeR.string.home_bottom_sheet_header_favorite_stations
            // Both versions of saved roadmaps share one title.
            HomePanelsV2.SAVED_ROADMAPS, HomePanelsV2.SAVED_ROADMAPS_V2 -> CoreR.string.home_bottom_sheet_header_favorite_journeys
            HomePanelsV2.RECENT_ROADMAP -> CoreR.string.home_bottom_sheet_header_recent_journeys
            HomePanelsV2.FAVOURITE_SCHEDULES -> CoreR.string.home_transit_section_schedules
            HomePanelsV2.FAVOURITE_STOPS -> HomeR.string.home_bottom_sheet_header_favorite_stops
            HomePanelsV2.FAVOURITE_LINES -> HomeR.string.home_bottom_sheet_header_favorite_lines
            HomePanelsV2.TOD_TRIPS -> CoreR.string.home_widget_tod_trips_title
            HomePanelsV2.ETICKET_IN_USE -> CoreR.string.home_bottom_eticket_title
            HomePanelsV2.PROPOSED_RIDESHARING_TRIPS -> CoreR.string.home_widget_proposed_ridesharing_trips
            HomePanelsV2.NETWORK_MAPS -> CoreR.string.home_bottom_sheet_header_network_plans
            HomePanelsV2.NEWS_FEED -> CoreR.string.home_widget_news_feed
            // These panels have no title, so the ?: below returns null before a Header is built.
            HomePanelsV2.ACTIVE_RIDESHARING_TRIPS, HomePanelsV2.CONFIGURATION -> null
        } ?: return null
        // For example, FAVOURITE_STOPS gives a header titled
        // home_bottom_sheet_header_favorite_stops with key "FAVOURITE_STOPS".
        return Header(iconRes = null, iconContentDescription = null, title = StringResource(title), key = panel.name)
    }
}
