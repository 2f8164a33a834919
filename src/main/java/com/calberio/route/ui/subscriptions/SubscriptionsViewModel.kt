/*
 * Holds the state for a transit-pass subscription screen. On creation it streams passes into a
 * list of items with a loading flag, and records which pass ids the user already has. Click
 * handlers record an analytics event, then either post a one-shot Event asking the UI to open a
 * sublevel or link, or toggle a pass in the background. Saving hands the recorded ids to the save
 * use case and posts its status.
 */
package com.calberio.route.ui.subscriptions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dropbox.android.external.store4.ResponseOrigin
import com.calberio.core.domain.OpenBrowserUseCase
import com.calberio.core.utilities.result.branch
import com.calberio.feature.interop.auth.GetUserUseCase
import com.calberio.feature.interop.route.subscriptions.FetchTransitPasses
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.route.domain.subscriptions.BuildTransitPassRoot
import com.calberio.route.domain.subscriptions.SaveSubscriptions
import com.calberio.route.domain.subscriptions.ToggleSubscriptionState
import com.calberio.route.ui.subscriptions.adapter.SubscriptionItem
import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.tags.BaseTag
import com.`is`.android.sharedextensions.onEachDataWithOrigin
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart

class SubscriptionsViewModel(
    fetchTransitPasses: FetchTransitPasses,
    buildTransitPassRoot: BuildTransitPassRoot,
    val openBrowser: OpenBrowserUseCase,
    private val toggleSubscriptionState: ToggleSubscriptionState,
    private val saveSubscriptions: SaveSubscriptions,
    internal val getUser: GetUserUseCase,
    private val tagManager: SDKTagManager,
) : ViewModel() {

    private val _onSubscriptionsSaved = MutableLiveData<Event<SaveSubscriptions.SaveStatus>>()
    /**
     * Written only through postValue, so observers see each new list on the main thread after the
     * posting call returns.
     */
    internal val _items: MutableLiveData<List<SubscriptionItem>> = MutableLiveData()

    private val _requestOpenLink = MutableLiveData<Event<String>>()
    private val _requestOpenSublevel = MutableLiveData<Event<SubscriptionItem.Category>>()
    private val _loading = MutableLiveData<Boolean>()

    val items: LiveData<List<SubscriptionItem>>
        get() = _items
    val loading: LiveData<Boolean>
        get() = _loading

    val onSubscriptionsSaved: LiveData<Event<SaveSubscriptions.SaveStatus>>
        get() = _onSubscriptionsSaved

    val requestOpenLink: LiveData<Event<String>>
        get() = _requestOpenLink

    val requestOpenSublevel: LiveData<Event<SubscriptionItem.Category>>
        get() = _requestOpenSublevel

    /**
     * Pass ids from the user's transitPassesItinerary, read once in init. It stays empty until
     * that read finishes, so saving before then passes an empty set.
     */
    internal var initialState: Set<String> = emptySet()

    // collect transit passes from parameter
    init {
        // On a successful emission, the item list is rebuilt from publicTransit and msp. On an
        // error, it is replaced by a single Empty item so the screen still has something to show.
        fetchTransitPasses()
            .onEachDataWithOrigin { result, origin ->
                result
                    .branch(
                        success = { value ->
                            val list = buildTransitPassRoot(value.publicTransit, value.msp)
                            _items.postValue(list)
                        },
                        error = { _items.postValue(listOf(SubscriptionItem.Empty)) }
                    )
                // Cached emissions leave the spinner running. Only a fresh fetch clears it, so a
                // cached list can show while the network load continues.
                if (origin == ResponseOrigin.Fetcher) {
                    // stop spinner when content comes from fetcher
                    _loading.postValue(false)
                }
            }
            .onStart {
                _loading.postValue(true) // start spinner
            }
            .launchIn(viewModelScope)

        viewModelScope.launch {
            // If the user is not read within 2000 ms, the block is cancelled and initialState
            // keeps its empty value.
            withTimeout(2000) {
                val user = getUser().first() as UserInfo.Default?
                initialState = user?.transitPassesItinerary?.map { it.id }?.toSet() ?: emptySet()
            }
        }
    }

    fun onCategoryClicked(item: SubscriptionItem.Category) {
        // The category's name is sent under the "type" tag before navigation is requested.
        tagManager.track(Events.TRANSITPASS_ITEM_CLICKED.value) {
            setTags(listOf(BaseTag("type", item.value.name)))
            mixpanel {  }
        }
        _requestOpenSublevel.postValue(Event(item))
    }

    fun onCategoryExplanationLinkClicked(item: SubscriptionItem.Category) {
        tagManager.track(Events.TRANSITPASS_ITEM_SHOW_HELP.value) {
            setTags(listOf(BaseTag("type", item.value.name)))
            mixpanel {  }
        }
        // When the category has no link, only the analytics event is sent.
        item.value.informationLink?.let { _requestOpenLink.postValue(Event(it)) }
    }

    fun onExplanationLinkClicked(item: SubscriptionItem.Value) {
        tagManager.track(Events.TRANSITPASS_ITEM_SHOW_HELP.value) {
            // A null value name is tagged as an empty string.
            setTags(listOf(BaseTag("type", item.value.name ?: "")))
            mixpanel {  }
        }
        item.value.informationLink?.let { _requestOpenLink.postValue(Event(it)) }
    }

    fun onSaveSubscriptions() {
        // Runs in viewModelScope, so the save is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            val status = saveSubscriptions(initialState)
            _onSubscriptionsSaved.postValue(Event(status))
        }
    }

    fun onValueClicked(item: SubscriptionItem.Value) {
        tagManager.track(Events.TRANSITPASS_ITEM_CLICKED.value) {
            setTags(listOf(BaseTag("type", item.value.name ?: "")))
            mixpanel {  }
        }
        viewModelScope.launch {
            // Asks for the opposite of the item's current flag. For example, an item with enabled
            // = true is sent false.
            toggleSubscriptionState(item.value.id, !item.value.enabled)
        }
    }
}
