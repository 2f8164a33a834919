/*
 * Builds a settings list for one proximity category read from saved state and lets its switches
 * change map filter states. Construction calls loadItems once, which either posts an error event
 * or starts collecting the mapped item flow into _items, exposed as the items LiveData. The two
 * toggle methods are handed to the use case as callbacks and write the inverted switch value to
 * the repository on a background dispatcher.
 */
package com.calberio.homearoundme.ui.aroundme.v2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.homearoundme.domain.aroundme.v2.MapAroundMeOptionsSublevelToSettingsItemsUseCase
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.repository.aroundme.v2.AroundMeV2Repository
import com.calberio.repository.aroundme.v2.database.DbMapFilters
import com.calberio.sdk.result.Event
import com.`is`.android.sharedextensions.onEachData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class AroundMeOptionsSublevelViewModel(
    handle: SavedStateHandle,
    private val mapItems: MapAroundMeOptionsSublevelToSettingsItemsUseCase,
    private val repository: AroundMeV2Repository,
) : ViewModel() {

    /**
     * Holds an empty list until the use case emits, so observers see no items before then.
     */
    private val _items = MutableStateFlow<List<SettingsItem>>(emptyList())
    val items: LiveData<List<SettingsItem>> = _items.asLiveData(viewModelScope.coroutineContext)

    private val _errorNoItemsFound = MutableLiveData<Event<Unit>>()
    private val errorNoItemsFound: LiveData<Event<Unit>> = _errorNoItemsFound

    init {
        loadItems(handle)
    }

    private fun loadItems(handle: SavedStateHandle) {
        // A missing category key posts an error event and starts no item collection.
        val categoryString = handle.get<String>(AroundMeOptionsSublevelFragment.CATEGORY_KEY)

        if (categoryString == null) {
            _errorNoItemsFound.postValue(Event(Unit))
            return
        }

        // valueOf throws for any name outside the enum; runCatching turns that into null, so a
        // value such as "FOO" also ends in the error event.
        val category = runCatching { ProximityFilters.Category.valueOf(categoryString) }.getOrNull()

        if (category == null) {
            _errorNoItemsFound.postValue(Event(Unit))
            return
        }

        // Collection runs in viewModelScope, so it stops when the ViewModel is cleared.
        mapItems(category, ::toggleCategory, ::toggleMapFilter)
            .onEachData { _items.value = it }
            .launchIn(viewModelScope)
    }

    /**
     * Non-switch items are ignored; the repository receives the category's enum name with the
     * negation of checked.
     */
    private fun toggleCategory(item: SettingsItem, category: ProximityFilters.Category) {
        if (item is SettingsItem.Switch) {
            viewModelScope.launch(Dispatchers.Default) {
                repository.setMapFilterState(category.name, !item.checked)
            }
        }
    }

    /**
     * Same as toggleCategory, but passes the DbMapFilters value itself.
     */
    private fun toggleMapFilter(
        item: SettingsItem,
        filter: DbMapFilters,
    ) {
        if (item is SettingsItem.Switch) {
            viewModelScope.launch(Dispatchers.Default) {
                repository.setMapFilterState(filter, !item.checked)
            }
        }
    }
}
