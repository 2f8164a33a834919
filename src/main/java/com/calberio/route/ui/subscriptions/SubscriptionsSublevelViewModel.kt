/*
 * Backs a screen that lists transit-pass subscriptions under one parent category. On creation it
 * reads the parent name and level from saved state. When both are present, it collects the
 * sublevel passes, builds them into items that include an enable-all button, and posts the list to
 * items. Each click handler first tracks an analytics event. It then either posts an Event asking
 * the screen to open a link or a deeper sublevel, or launches a toggle use case in viewModelScope.
 */
package com.calberio.route.ui.subscriptions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.utilities.option.orNull
import com.calberio.route.domain.subscriptions.BuildTransitPassSet
import com.calberio.route.domain.subscriptions.FetchSublevelTransitPasses
import com.calberio.route.domain.subscriptions.ToggleAllSubscriptionsInCategory
import com.calberio.route.domain.subscriptions.ToggleSubscriptionState
import com.calberio.route.ui.subscriptions.adapter.SubscriptionItem
import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.tags.BaseTag
import com.`is`.android.sharedextensions.onEachData
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class SubscriptionsSublevelViewModel(
    savedInstanceState: SavedStateHandle,
    fetchSublevelTransitPasses: FetchSublevelTransitPasses,
    buildTransitPassSet: BuildTransitPassSet,
    private val toggleSubscriptionState: ToggleSubscriptionState,
    private val toggleAllSubscriptionsInCategory: ToggleAllSubscriptionsInCategory,
    private val tagManager: SDKTagManager
) : ViewModel() {

    /**
     * Only the collector in init posts here, and each post replaces the whole list.
     */
    private val _items: MutableLiveData<List<SubscriptionItem>> = MutableLiveData()
    val items: LiveData<List<SubscriptionItem>>
        get() = _items

    private val _requestOpenLink = MutableLiveData<Event<String>>()
    private val _requestOpenSublevel = MutableLiveData<Event<SubscriptionItem.Category>>()

    val requestOpenLink: LiveData<Event<String>> = _requestOpenLink
    val requestOpenSublevel: LiveData<Event<SubscriptionItem.Category>> = _requestOpenSublevel

    fun onCategoryClicked(item: SubscriptionItem.Category) {
        tagManager.track(Events.TRANSITPASS_ITEM_CLICKED.value) {
            tags = listOf(BaseTag("type", item.value.name))
            mixpanel {}
        }
        // postValue may be called from any thread; observers receive the value later, on the main
        // thread.
        _requestOpenSublevel.postValue(Event(item))
    }

    fun onCategoryExplanationLinkClicked(item: SubscriptionItem.Category) {
        tagManager.track(Events.TRANSITPASS_ITEM_SHOW_HELP.value) {
            tags = listOf(BaseTag("type", item.value.name))
            mixpanel {}
        }
        // A category without an informationLink sends only the analytics event and posts no link
        // request.
        item.value.informationLink?.let {
            _requestOpenLink.postValue(Event(it))
        }
    }

    fun onToggleAllClicked(item: SubscriptionItem.EnableAll) {
        viewModelScope.launch {
            // Asks for the opposite of the button's current toggled state for every subscription
            // in this category and level.
            toggleAllSubscriptionsInCategory(item.category, item.level, targetState = !item.toggled)
        }
    }

    fun onValueClicked(item: SubscriptionItem.Value) {
        tagManager.track(Events.TRANSITPASS_ITEM_CLICKED.value) {
            // A value with a null name is tagged with an empty type.
            tags = listOf(BaseTag("type", item.value.name ?: ""))
            mixpanel {}
        }

        viewModelScope.launch {
            // The target is the inverse of the item's current enabled flag. Nothing is posted
            // here, so the list changes only through the fetch flow in init.
            toggleSubscriptionState(item.value.id, !item.value.enabled)
        }
    }

    fun onExplanationLinkClicked(item: SubscriptionItem.Value) {
        tagManager.track(Events.TRANSITPASS_ITEM_SHOW_HELP.value) {
            tags = listOf(BaseTag("type", item.value.name ?: ""))
            mixpanel {}
        }
        item.value.informationLink?.let {
            _requestOpenLink.postValue(Event(it))
        }
    }

    init {
        val parentName = savedInstanceState.get<String>("parent_name")
        val parentLevel = savedInstanceState.get<Int>("parent_level")
        // If either key is missing, nothing is fetched and items never receives a value.
        if (parentLevel != null && parentName != null) {
            // Emissions whose orNull result is null are skipped, so the last posted list stays.
            // launchIn ties the collection to viewModelScope, and it is cancelled when the
            // ViewModel is cleared.
            fetchSublevelTransitPasses(parentName, parentLevel)
                .onEachData { transitPasses ->
                    transitPasses
                        .orNull()
                        ?.let { buildTransitPassSet(it, allowEnableAllButton = true, isSublevel = true) }
                        ?.let { _items.postValue(it) }
                }
                .launchIn(viewModelScope)
        }
    }
}
