/*
 * Loads the user's road alert subscriptions from the repository, turns them into list items, lets
 * the user switch single locations on or off and then saves the enabled ones. The init block
 * collects a store stream of cached data plus a refresh, and posts either one Location item per
 * subscription or a single placeholder item. That stream also drives the loading flag.
 * onLocationClicked and onUpdateDone both work from the current value of listItems, so they only
 * have locations to act on after the stream has posted a success.
 */
package com.calberio.feature.transport.roadalerts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dropbox.android.external.store4.StoreRequest
import com.calberio.core.util.coroutines.task
import com.calberio.core.utilities.result.branch
import com.calberio.feature.transport.roadalerts.adapter.SubscriptionItem
import com.calberio.repository.core.data.transport.trafficinfos.TrafficInfosRepository
import com.calberio.sdk.result.Event
import com.`is`.android.sharedextensions.onEachData
import com.`is`.android.sharedextensions.onEachNotLoading
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart

class RoadAlertSubscriptionViewModel(
    private val repository: TrafficInfosRepository
) : ViewModel() {

    val listItems: LiveData<List<SubscriptionItem>> get() = _listItems
    private val _listItems = MutableLiveData<List<SubscriptionItem>>()

    val loading: LiveData<Boolean> get() = _loading
    private val _loading = MutableLiveData<Boolean>()

    /**
     * Wrapped in Event, this carries true after a successful save and false after a failed one.
     */
    val allowQuitting: LiveData<Event<Boolean>> get() = _allowQuitting
    private val _allowQuitting = MutableLiveData<Event<Boolean>>()

    init {
        repository
            .subscriptions
            .stream(
                StoreRequest.cached(key = Unit, refresh = true)
            ).onEachData { result ->
                result.branch(
                    success = { roadAlertsSubscription ->
                        _listItems.postValue(
                            roadAlertsSubscription
                                .map {
                                    SubscriptionItem.Location(it)
                                }.let {
                                    // A successful but empty result becomes a one-item list
                                    // holding Empty, so zero subscriptions shows a placeholder
                                    // instead of a blank list.
                                    it.ifEmpty {
                                        listOf(SubscriptionItem.Empty)
                                    }
                                }
                        )
                    },
                    error = { error ->
                        _listItems.postValue(
                            listOf(
                                when (error.code) {
                                    401 -> SubscriptionItem.NotLogged
                                    404 -> SubscriptionItem.Error
                                    500 -> SubscriptionItem.Error
                                    else -> SubscriptionItem.Empty
                                }
                            )
                        )
                    }
                )
            }
            .onStart {
                // Runs before collection starts, so loading is already true before the first
                // emission.
                _loading.postValue(true)
            }
            .onEachNotLoading {
                _loading.postValue(false)
            }
            .launchIn(viewModelScope)
    }

    fun onLocationClicked(item: SubscriptionItem.Location) {
        val actualValues = listItems.value.orEmpty()

        // Builds a new list rather than editing the old one, so observers receive a new list
        // instance.
        val updatedList = actualValues.fold(mutableListOf<SubscriptionItem>()) { acc, subscriptionItem ->
            when (subscriptionItem) {
                is SubscriptionItem.Location -> {
                    when {
                        // Matching is by themeKey, so every Location sharing the clicked item's
                        // themeKey is toggled. For example, an enabled match becomes disabled.
                        subscriptionItem.value.themeKey == item.value.themeKey -> {
                            acc += subscriptionItem.copy(
                                value = subscriptionItem.value.copy(
                                    enabled = !subscriptionItem.value.enabled
                                )
                            )

                        }
                        else -> acc += subscriptionItem
                    }
                }
                is SubscriptionItem.Empty -> acc += subscriptionItem
                is SubscriptionItem.Error -> acc += subscriptionItem
                is SubscriptionItem.NotLogged -> acc += subscriptionItem
            }

            acc
        }

        _listItems.postValue(updatedList)
    }

    fun onUpdateDone() {
        // Only enabled locations are sent. If none are enabled, an empty list is still sent to the
        // repository.
        val selectedLocations = _listItems
            .value
            .orEmpty()
            .filterIsInstance<SubscriptionItem.Location>()
            .filter { it.value.enabled }
            .map { it.value }

        // The screen learns the result only through allowQuitting.
        viewModelScope.task(
            loading = _loading
        ) {
            request { repository.updateSubscriptions(selectedLocations) }
            success { _allowQuitting.postValue(Event(true)) }
            error { _allowQuitting.postValue(Event(false)) }
        }

    }

}
