package com.calberio.instantbase.rocket.ui

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dropbox.android.external.store4.StoreResponse
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.calberio.core.feature.rocket.IRocketHubItemsDelegate
import com.calberio.core.feature.rocket.RocketHubActionsDelegate
import com.calberio.core.feature.rocket.RocketHubItem
import com.calberio.core.util.dialog.PaulAlerts
import com.calberio.instantbase.rocket.GetRocketListUseCase
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.layouts.RocketItem
import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.toggling.domain.FeatureFlagRequester
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Turns the rocket list stream into list, loading and error state, and exposes one-shot events
 * wrapped in Event so each is handled once.
 */
class RocketHubViewModel(
    context: Context,
    rocketList: GetRocketListUseCase,
    val sdkTagManager: SDKTagManager,
    private val delegates: List<RocketHubActionsDelegate>,
    private val rocketHubItemsDelegate: IRocketHubItemsDelegate,
    private val featureFlagRequester: FeatureFlagRequester,
    private val paulAlerts: PaulAlerts
): ViewModel() {
    private val _listItems = MutableLiveData<List<RocketHubItem>>()
    val listItems: LiveData<List<RocketHubItem>>
        get() = _listItems

    private val _error = MutableLiveData<Event<String>>()
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)

    private val _goToAroundMeEvent = MutableLiveData<Event<ProximityFilters.Category>>()

    private val _openFragmentEvent = MutableLiveData<Event<Pair<Fragment, Bundle>>>()
    private val _launchSearchEvent = MutableLiveData<Event<Unit>>()

    private val _closePrimaryActionViewEvent = MutableLiveData<Event<Unit>>()
    private val _openPrimaryActionViewEvent = MutableLiveData<Event<Unit>>()
    private val _animatePrimaryAction = MutableLiveData<Event<Unit>>()

    /**
     * Only ever set to true by the error branches above.
     */
    private var _showErrorEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()

    init {
        // Each emission from the use case is handled on the main thread of viewModelScope, so
        // LiveData values are set directly; the collection stops when the ViewModel is cleared.
        rocketList().onEach { rocketHubListeEvent: StoreResponse<RocketItem> ->
            val isLoading = rocketHubListeEvent is StoreResponse.Loading
            // Any non-loading response, including an unhandled subtype, turns the loading flag off
            // so the spinner never stays on after a result.
            if (!isLoading) loading.value = false
            if (isLoading) {
                loading.value = true

            } else if (rocketHubListeEvent is StoreResponse.Data<RocketItem>) {
                // A Data response replaces the whole list; items are built by the delegate from
                // the current RocketItem, not merged with earlier ones.
                _listItems.value = rocketHubItemsDelegate.getRocketHubItems(context, rocketHubListeEvent.value)

            } else if (rocketHubListeEvent is StoreResponse.Error.Exception) {
                // The error flag is raised before the message is posted, so observers of both see
                // the flag first.
                _showErrorEvent.value = Event(true)
                // localizedMessage may be null for some exceptions, so the posted text can be null
                // despite the String type.
                _error.value = Event(rocketHubListeEvent.error.localizedMessage)

            } else if (rocketHubListeEvent is StoreResponse.Error.Message) {
                _showErrorEvent.value = Event(true)
                _error.value = Event(rocketHubListeEvent.message)
            }
        }.launchIn(viewModelScope)
    }

    fun animatePrimaryButton() {
        _animatePrimaryAction.value = Event(Unit)
    }

    fun closePrimaryActionView() {
        _closePrimaryActionViewEvent.value = Event(Unit)
    }

    val error: LiveData<Event<String>>
        get() = _error

    val animatePrimaryAction: LiveData<Event<Unit>>
        get() = _animatePrimaryAction

    val closePrimaryActionViewEvent: LiveData<Event<Unit>>
        get() = _closePrimaryActionViewEvent

    val goToAroundMeEvent: LiveData<Event<ProximityFilters.Category>>
        get() = _goToAroundMeEvent

    val launchSearchEvent: LiveData<Event<Unit>>
        get() = _launchSearchEvent

    val openFragmentEvent: LiveData<Event<Pair<Fragment, Bundle>>>
        get() = _openFragmentEvent

    val openPrimaryActionViewEvent: LiveData<Event<Unit>>
        get() = _openPrimaryActionViewEvent

    /**
     * Concatenates the adapter delegates of every action delegate in list order; with no action
     * delegates the array is empty.
     */
    fun getDelegates(fm: FragmentManager, tag: String): Array<AdapterDelegate<List<RocketHubItem>>> {
        val delegates = mutableListOf<AdapterDelegate<List<RocketHubItem>>>()
        this.delegates.forEach {
            @Suppress("UNCHECKED_CAST")
            delegates.addAll(it.getCustomDelegates(fm, tag) as Array<AdapterDelegate<List<RocketHubItem>>>)
        }
        return delegates.toTypedArray()
    }

    fun goToAroundMe(type: ProximityFilters.Category) {
        _goToAroundMeEvent.value = Event(type)
    }

    fun openFragment(fragmentAndBundle: Pair<Fragment, Bundle>) {
        _openFragmentEvent.value = Event(fragmentAndBundle)
    }
}
