/*
 * Turns the home-panel defaults emitted by GetHomeSettingsCardsUseCase into a settings list for a
 * bottom sheet, with enabled panels first, then a Divider, then disabled panels. Clicks move a
 * panel between the two sections, and swapEnabledItems reorders entries by position. After each
 * change the ViewModel sends the whole list to UpdateHomeSettingsCardUseCase on the io dispatcher.
 * Every enable or disable also sends an analytics event through SDKTagManager.
 */
package com.calberio.homearoundme.ui.home.settings

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.R
import com.calberio.homearoundme.data.model.settings.SettingsHomeItem
import com.calberio.homearoundme.domain.home.GetHomeSettingsCardsUseCase
import com.calberio.homearoundme.domain.home.UpdateHomeSettingsCardUseCase
import com.calberio.model.core.data.layouts.HomePanelsV2
import com.calberio.model.core.data.type.StringResource
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.tags.BaseTag
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.Collections

/**
 * Holds a single list in _items that init, onItemClicked and swapEnabledItems all read and
 * replace.
 */
class BottomSheetSettingsViewModel(
    getHomeCard: GetHomeSettingsCardsUseCase,
    private val updateHomeCard: UpdateHomeSettingsCardUseCase,
    private val dispatcher: CoroutinesDispatcherProvider,
    private val sdkTagManager: SDKTagManager,
) : ViewModel() {

    /**
     * Keeps the invariant that a Divider is present only when at least one Disabled item exists,
     * and that it sits between the two sections.
     */
    private val _items = MutableLiveData<List<SettingsHomeItem>>()

    val items: LiveData<List<SettingsHomeItem>>
        get() = _items

    init {
        // Each emission of the flow rebuilds the whole list, so it replaces any local edits made
        // since. postValue is used because this runs on the computation dispatcher, not the main
        // thread.
        viewModelScope.launch(dispatcher.computation) {
            getHomeCard().onEach {
                val defaults = it.defaults
                val enabled = mutableListOf<SettingsHomeItem.Enabled>()
                val disabled = mutableListOf<SettingsHomeItem.Disabled>()

                // The order of defaults is kept within each section.
                defaults.forEach { item ->
                    val titleString: Int? = when (item.type) {

                        HomePanelsV2.ONGOING_TRIPS -> R.string.home_booking_ongoing_title
                        HomePanelsV2.INCOMING_TRIPS -> R.string.home_booking_incoming_title
                        HomePanelsV2.FAVOURITE_PLACES -> R.string.home_bottom_sheet_header_favorite_places
                        HomePanelsV2.FAVOURITE_BIKESHARINGSTATION -> com.calberio.homearoundme.R.string.home_bottom_sheet_header_favorite_stations
                        HomePanelsV2.SAVED_ROADMAPS -> R.string.home_bottom_sheet_header_favorite_journeys
                        HomePanelsV2.SAVED_ROADMAPS_V2 -> R.string.home_bottom_sheet_header_favorite_journeys
                        HomePanelsV2.RECENT_ROADMAP -> R.string.home_bottom_sheet_header_recent_journeys
                        HomePanelsV2.FAVOURITE_SCHEDULES -> R.string.home_transit_section_schedules
                        HomePanelsV2.FAVOURITE_STOPS -> com.calberio.homearoundme.R.string.home_bottom_sheet_header_favorite_stops
                        HomePanelsV2.FAVOURITE_LINES -> com.calberio.homearoundme.R.string.home_bottom_sheet_header_favorite_lines
                        HomePanelsV2.TOD_TRIPS -> R.string.home_widget_tod_trips_title
                        HomePanelsV2.ETICKET_IN_USE -> R.string.home_bottom_eticket_title
                        HomePanelsV2.PROPOSED_RIDESHARING_TRIPS -> R.string.home_widget_proposed_ridesharing_trips
                        // A null title drops the panel from the list entirely, so
                        // ACTIVE_RIDESHARING_TRIPS and CONFIGURATION never appear in the sheet.
                        HomePanelsV2.ACTIVE_RIDESHARING_TRIPS -> null
                        HomePanelsV2.NETWORK_MAPS -> R.string.home_bottom_sheet_header_network_plans
                        HomePanelsV2.NEWS_FEED -> R.string.home_widget_news_feed
                        HomePanelsV2.CONFIGURATION -> null
                    }

                    if (titleString != null) {
                        if (item.enabled) {
                            enabled.add(
                                SettingsHomeItem.Enabled(
                                    id = item.type.name,
                                    title = StringResource(titleString),
                                    canBeRemoved = !item.required
                                )
                            )
                        } else {
                            disabled.add(
                                SettingsHomeItem.Disabled(
                                    id = item.type.name,
                                    title = StringResource(titleString)
                                )
                            )
                        }
                    }
                }

                // For example, two enabled panels and one disabled panel give [Enabled, Enabled,
                // Divider, Disabled]. With nothing disabled, no Divider is added.
                _items.postValue(if (disabled.isNotEmpty()) enabled + SettingsHomeItem.Divider() + disabled else enabled)
            }.launchIn(this)
        }
    }

    fun onItemClicked(item: SettingsHomeItem, context: Context) {
        // Clicks made before the first list has loaded are ignored.
        val currentList = items.value?.toMutableList() ?: return

        when (item) {
            is SettingsHomeItem.Enabled -> {
                // send event
                sdkTagManager.track {
                    // The tag carries the title resolved to text through the given context.
                    val tag = BaseTag("choice", item.title.getString(context).toString())
                    setTags(listOf(tag))
                    mixpanel(Events.HOME_SHUTTER_DISABLE_WIDGETS)
                    batch(Events.HOME_SHUTTER_DISABLE_WIDGETS)
                }
                // move from enabled to disabled
                currentList.removeIf { it.id == item.id }
                // The Divider and the item are appended at the end of the list. For example,
                // clicking E2 in [E1, E2] gives [E1, Divider, D2].
                if (currentList.firstOrNull { it is SettingsHomeItem.Divider } == null) {
                    currentList.add(SettingsHomeItem.Divider())
                }
                currentList.add(SettingsHomeItem.Disabled(id = item.id, title = item.title))
            }
            is SettingsHomeItem.Disabled -> {
                // send event
                sdkTagManager.track {
                    val tag = BaseTag("choice", item.title.getString(context).toString())
                    setTags(listOf(tag))
                    mixpanel(Events.HOME_SHUTTER_ENABLE_WIDGETS)
                    batch(Events.HOME_SHUTTER_ENABLE_WIDGETS)
                }
                // move from disabled to enabled
                currentList.removeIf { it.id == item.id }
                // The re-enabled item becomes the last Enabled entry, just before the Divider.
                val indexOfLastEnabled = currentList.indexOfLast { it is SettingsHomeItem.Enabled }
                // When no Enabled item is left, indexOfLast gives -1; + 1 then inserts at 0,
                // so with a list [Divider, Disabled] the re-enabled item lands before the Divider.
                currentList.add(
                    index = indexOfLastEnabled + 1,
                    element = SettingsHomeItem.Enabled(id = item.id, title = item.title)
                )
                // Removing the Divider when no Disabled item is left keeps the same shape that
                // init produces.
                val hasStillDisabled = currentList.any { it is SettingsHomeItem.Disabled }
                if (!hasStillDisabled) {
                    currentList.removeIf { it is SettingsHomeItem.Divider }
                }
            }
            is SettingsHomeItem.Divider -> {
                // nothing
            }
        }

        // Assigning _items.value directly requires this method to be called on the main thread.
        _items.value = currentList
        // The copy keeps the persisted list unchanged if currentList, now held by _items, is later
        // swapped in place.
        val snapshot = currentList.toList()
        viewModelScope.launch(dispatcher.io) {
            updateHomeCard(snapshot)
        }
    }

    /**
     * itemPos and targetPos are indices into the full list, Divider included. The swap mutates the
     * list held in _items without assigning a new value, so observers are not notified again.
     */
    fun swapEnabledItems(itemPos: Int, targetPos: Int) {
        _items.value?.let {
            // Collections.swap needs the held list to be mutable, as it is after onItemClicked has
            // run.
            Collections.swap(it, itemPos, targetPos)
            // The copy is taken right after the swap, so the update receives the reordered list.
            val snapshot = it.toList()
            viewModelScope.launch(dispatcher.io) {
                updateHomeCard(snapshot)
            }
        }
    }
}
