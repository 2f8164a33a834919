package com.calberio.homearoundme.ui.aroundme.v2

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.homearoundme.domain.aroundme.v2.MapAroundMeOptionsToSettingsItemsUseCase
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.feature.homearoundme.v2.MapFilter
import com.calberio.model.feature.homearoundme.v2.MapLayer
import com.calberio.model.feature.homearoundme.v2.MapStyle
import com.calberio.repository.aroundme.v2.AroundMeV2Repository
import com.calberio.sdk.result.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Turns taps on around-me option items into repository state changes, and exposes navigation and
 * permission requests as one-shot events.
 */
class AroundMeOptionsViewModel(
    val locationClient: FusedLocationClient,
    private val mapAroundMeOptionsToSettingsItemsUseCase: MapAroundMeOptionsToSettingsItemsUseCase,
    private val appNetworkManager: AppNetworkManager,
    private val repository: AroundMeV2Repository
) : ViewModel() {

    private val _requestNavigateTo = MutableLiveData<Event<ProximityFilters.Category>>()
    val requestNavigateTo: LiveData<Event<ProximityFilters.Category>>
        get() = _requestNavigateTo

    private fun requestNavigateToSublevel(item: SettingsItem, filter: MapFilter) {
        // Navigation happens only when the category has at least one filterable type; otherwise
        // there is no sublevel to show.
        if (filter.filters.types.any { it.filterable }) {
            _requestNavigateTo.postValue(Event(filter.filters.category))
        }
    }

    private val _requestLocationPermission = MutableLiveData<Event<() -> Unit>>()
    val requestLocationPermission: LiveData<Event<() -> Unit>>
        get() = _requestLocationPermission

    private fun toggleLayer(
        item: SettingsItem,
        layer: MapLayer?,
        operatorId: String?,
        needsLocationPermission: Boolean
    ) {
        if (item !is SettingsItem.CheckableCircleButton) return
        if (layer == null && operatorId == null) return
        // Only layers that need the user's location are gated on permission; operator-only toggles
        // and other layers skip this check.
        if (layer == MapLayer.WALKRADIUS) {
            if (!locationClient.checkLocationPermission(true)) {
                // The retry lambda re-runs this same toggle once permission is granted, so the
                // layer switches without the user tapping it again.
                _requestLocationPermission.postValue(Event {
                    toggleLayer(
                        item, layer, operatorId,
                        needsLocationPermission
                    )
                })
                return
            }
        }
        // Repository writes run off the main thread, and are cancelled when the view model is
        // cleared.
        viewModelScope.launch(Dispatchers.IO) {
            // The layer name takes priority over the operator id; the earlier null check rules out
            // the case where both are missing.
            repository.setMapLayerState(layer?.name ?: operatorId ?: "", !item.checked)
        }
    }

    private fun toggleMapFilter(item: SettingsItem, filter: MapFilter) {
        val checked: Boolean
        // Both switch kinds carry a checked flag, and any other item type is ignored.
        if (item is SettingsItem.SwitchValue) {
            checked = item.checked
        } else if (item is SettingsItem.Switch) {
            checked = item.checked
        } else return
        viewModelScope.launch(Dispatchers.IO) {
            // The new state is the inverse of what the item showed at the time of the tap.
            repository.setMapFilterState(
                filter.filters.category.name,
                state = !checked
            )
        }
    }

    private fun toggleOperatorLayer(item: SettingsItem, operatorId: String) {
        if (item !is SettingsItem.CheckableCircleButton) return
        viewModelScope.launch(Dispatchers.IO) {
            repository.setOperatorLayerState(operatorId, !item.checked)
        }
    }

    private fun toggleStyle(item: SettingsItem, style: MapStyle) {
        if (item !is SettingsItem.CheckableCircleButton) return
        // Tapping the style that is already selected does nothing, so exactly one style stays
        // selected rather than the current one being turned off.
        if (item.checked) return
        viewModelScope.launch(Dispatchers.IO) {
            repository.setMapStyleState(style.name, !item.checked)
        }
    }

    /**
     * Loading and error responses are dropped, so observers only receive complete item lists.
     */
    fun getGroupedOptions(context: Context): LiveData<List<SettingsItem>> =
        mapAroundMeOptionsToSettingsItemsUseCase(
            context,
            appNetworkManager.network.brands,
            onFilterClicked = { setting, filter ->
                toggleMapFilter(setting, filter)
            },
            onFilterCategoryClicked = { setting, filter ->
                requestNavigateToSublevel(setting, filter)
            },
            onStyleClicked = { item, mapStyle: MapStyle ->
                toggleStyle(item, mapStyle)
            },
            onLayerClicked = { item, layer, operatorId, needsLocationPermission ->
                toggleLayer(item, layer, operatorId, needsLocationPermission)
            },
            onOperatorLayerClicked = { item, operator ->
                toggleOperatorLayer(item, operator)
            }
        ).keepOnlyData().asLiveData(viewModelScope.coroutineContext)
}
