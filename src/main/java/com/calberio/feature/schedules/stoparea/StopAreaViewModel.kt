/*
 * Loads one stop area for the map screen and exposes it as a single state flow. The id comes from
 * saved state, and one coroutine started in init fetches the place on IO. That coroutine
 * publishes, in one update, the place, the map zoom bounds, one marker per stop point and the stop
 * points. Map properties and UI settings come straight from the map delegate. A line click is
 * tracked with the name of the stop area loaded so far.
 */
package com.calberio.feature.schedules.stoparea

import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dropbox.android.external.store4.get
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.calberio.core.data.transport.getDrawable
import com.calberio.feature.schedules.trackClickOnLineInStopAreaScreen
import com.calberio.feature.schedules.common.data.ImmutableLatLng
import com.calberio.feature.schedules.common.data.MapStopPoint
import com.calberio.feature.schedules.line.ui.MapState
import com.calberio.maps.google.compose.DefaultMapDelegate
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.LatLngBounds
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.transport.Modes
import com.calberio.repository.place.data.PlaceRepository
import com.calberio.log.Timber
import com.calberio.sdktagmanager.SDKTagManager

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class StopAreaViewModel(
    savedStateHandle: SavedStateHandle,
    val appNetwork: AppNetworkManager,
    private val mapDelegate: DefaultMapDelegate,
    private val placeRepository: PlaceRepository,
    private val sdkTagManager: SDKTagManager,
) : ViewModel() {

    private val _state = MutableStateFlow(StopAreaViewState())
    /**
     * Throws at construction if the saved state has no "stop_area_id".
     */
    private val stopAreaId: String = savedStateHandle["stop_area_id"]!!

    val state: StateFlow<StopAreaViewState> get() = _state

    init {
        // Any failure, including the cast below, is only logged, and the state stays at its
        // default.
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e -> Timber.w(e) }) {
            // Throws ClassCastException if the repository returns another place type, which the
            // handler above catches.
            val stopArea = placeRepository.stopArea.get(stopAreaId) as Place.StopArea
            _state.update {
                it.copy(
                    stopArea = stopArea,
                    mapState = it.mapState.copy(
                        zoomBounds = if (stopArea.stopPoints.isNotEmpty()) {
                            // The bounds grow to enclose every stop point, so the map can zoom to
                            // show them all.
                            LatLngBounds.Builder().apply {
                                stopArea.stopPoints.forEach {
                                    include(it.latLng)
                                }
                            }.build()
                        } else {
                            // With no stop points, the bounds collapse to the stop area's own
                            // position.
                            LatLngBounds(
                                LatLng(
                                    stopArea.latLng.latitude,
                                    stopArea.latLng.longitude
                                ), LatLng(
                                    stopArea.latLng.latitude,
                                    stopArea.latLng.longitude
                                )
                            )
                        },
                        stops = stopArea.stopPoints.map {
                            MapStopPoint(
                                it.id,
                                it.name,
                                ImmutableLatLng(it.latLng),
                                it.modes?.let(Modes::getDrawable),
                                it.modeImageName,
                                scale = if (it.modes == stopArea.mode && stopArea.mode != null) 1.3f else 1.0f,
                            )
                        }
                    ),
                    stopPoints = stopArea.stopPoints
                )
            }
        }
    }

    fun mapProperties(context: Context): MapProperties = mapDelegate.mapProperties(context)
    fun uiSettings(): MapUiSettings = mapDelegate.uiSettings()

    internal fun onLineClicked(line: DisplayableLine) {
        // The stop area name is null if the click comes before the load finishes or after it
        // failed.
        sdkTagManager.trackClickOnLineInStopAreaScreen(line.line.sName, state.value.stopArea?.name)
    }
}
