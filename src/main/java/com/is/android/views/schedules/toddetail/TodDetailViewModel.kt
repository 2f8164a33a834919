/*
 * Loads a transport-on-demand zone for a line and draws it as map polygons, coordinating two
 * independent events: the network fetch and map readiness. Map state and behaviour come from
 * MapKitViewModelDelegate, and the view model forwards its properties to that delegate. If the
 * fetch finishes before the map exists, the zone is kept in todZoneInfo and drawn in onMapReady.
 * If the map comes first, the camera centres on the user's position unless a zone has been drawn
 * by then. LiveData events report the zone, errors and the loading state.
 */
package com.`is`.android.views.schedules.toddetail

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.util.coroutines.task
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.core.util.map.IMapKitViewModelDelegate
import com.calberio.core.util.map.MapKitViewModelDelegate
import com.calberio.maps.MapKit
import com.calberio.maps.OnMapReadyCallback
import com.calberio.maps.model.Circle
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.LatLngBounds
import com.calberio.maps.model.Polygon
import com.calberio.maps.model.PolygonOptions
import com.calberio.maps.model.Polyline
import com.calberio.sdk.result.Event
import com.`is`.android.data.zone.TodZoneInfo
import com.`is`.android.domain.usecases.tod.GetTodZoneDetailUseCase
import com.`is`.android.sharedextensions.dp2px
import kotlinx.coroutines.launch

internal class TodDetailViewModel(
    private val context: Context,
    private val todZoneDetail: GetTodZoneDetailUseCase,
    private val mapDelegate: MapKitViewModelDelegate
) : ViewModel(), OnMapReadyCallback by mapDelegate,IMapKitViewModelDelegate by mapDelegate {
    /**
     * Set only after polygons are actually drawn on a live map. It stops the location fallback in
     * onMapReady from pulling the camera away from a zone, and onCleared resets it.
     */
    private var todLoaded: Boolean = false

    // Zone waiting to be drawn once the map is ready
    private var todZoneInfo: TodZoneInfo? = null

    /**
     * Gets a new Event on each successful fetch, whether or not the map could draw the zone yet.
     */
    private val _todZone = MutableLiveData<Event<TodZoneInfo>>()
    val todZone: LiveData<Event<TodZoneInfo>> = _todZone

    private val _onError = MutableLiveData<Event<Unit>>()
    val onError: LiveData<Event<Unit>> = _onError

    /**
     * Passed to task as its loading target, so the task helper drives this flag rather than this
     * class.
     */
    private val _loadingProgress = MutableLiveData<Boolean>()
    val loadingProgress : LiveData<Boolean> = _loadingProgress

    /** region map settings **/

    // region map drawable
    override var hasLocation: Boolean
        get() = mapDelegate.hasLocation
        set(value) {
            mapDelegate.hasLocation = value
        }

    /**
     * These overrides forward to mapDelegate, so this class and the delegate read and write the
     * same map objects and flags.
     */
    override val polyline: MutableList<Polyline>
        get() = mapDelegate.polyline

    override var polygons: MutableList<Polygon>
        get() = mapDelegate.polygons
        set(value) {
            mapDelegate.polygons = value
        }

    override val circles: List<Circle>
        get() = mapDelegate.circles

    override val doNotUseThisMap: MapKit?
        get() = mapDelegate.doNotUseThisMap

    override val operatorIconsStack: Set<String>
        get() = mapDelegate.operatorIconsStack

    override val customIconsStack: Set<String>
        get() = mapDelegate.customIconsStack
    // endregion

    // region map controller
    override var mapMovedByApi: Boolean
        get() = mapDelegate.mapMovedByApi
        set(value) {
            mapDelegate.mapMovedByApi = value
        }

    override val locationClient: FusedLocationClient
        get() = mapDelegate.locationClient

    /**
     * Forwarded through a property reference; the setter is given a distinct JVM name.
     */
    @set:JvmName("assignSavedPosition")
    override var savedPosition: LatLng? by mapDelegate::savedPosition

    @set:JvmName("assignSavedZoomLevel")
    override var savedZoomLevel: Float? by mapDelegate::savedZoomLevel
    // endregion

    /** endregion **/

    private fun drawPolygon(latLngs: List<List<LatLng>>, strokeColor: Int, fillColor: Int) {
        // Clears earlier shapes so that a refetch or a redraw in onMapReady replaces polygons
        // instead of stacking them.
        removePolygon()
        val latLngBuilder = LatLngBounds.Builder()
        // With no map yet, nothing is drawn and todLoaded stays false, leaving the drawing to
        // onMapReady.
        doNotUseThisMap?.run {
            // Each inner list becomes its own polygon, but all points feed one bounds builder. For
            // example, two rings give two polygons and one camera box covering both.
            latLngs.forEach { points ->
                polygons.add(
                    addPolygon(
                        PolygonOptions().clickable(false).addAll(points)
                            .strokeColor(strokeColor)
                            .strokeWidth(5f)
                            .fillColor(fillColor)
                    )
                )
                points.forEach { latlng ->
                    latLngBuilder.include(
                        latlng
                    )
                }
            }
            // Fits the camera to every vertex, with 32 dp of padding converted to pixels by dp2px.
            moveMapTo(
                this, latLngBuilder.build(),
                padding = context.dp2px(MAP_POLYGON_PADDING)
            )
            todLoaded = true
        }
    }

    private fun removePolygon() {
        // Removes the shapes from the map before dropping the references; clearing the list first
        // would leave them drawn.
        polygons.forEach { polygon -> polygon.remove() }
        polygons.clear()
    }

    override fun onCleared() {
        super.onCleared()

        // Only empties the list here; the delegate then runs its own cleanup.
        polygons.clear()
        mapDelegate.onCleared()
        todLoaded = false
    }

    /**
     * On success, stores the zone, publishes it and tries to draw it; on failure, publishes a Unit
     * error event.
     */
    fun fetchTodZoneFromLineId(lineId: String) {
        viewModelScope.task(loading = _loadingProgress) {
            request { todZoneDetail(lineId) }
            success {
                todZoneInfo = it
                _todZone.value = Event(it)
                drawPolygon(it.coordinates, strokeColor = it.strokeColor, fillColor = it.fillColor)
            }
            error {
                _onError.value = Event(Unit)
            }
        }
    }

    override fun onMapReady(map: MapKit) {
        // The delegate must get the map first, so that doNotUseThisMap is set before drawPolygon
        // reads it.
        mapDelegate.onMapReady(map)
        map.setOptions()
        val todZone = todZoneInfo

        if (todZone != null) {
            drawPolygon(todZone.coordinates, strokeColor = todZone.strokeColor, fillColor = todZone.fillColor)
            // Cleared so the pending zone is drawn only once through this path.
            todZoneInfo = null
        } else {
            // No zone yet: center on the user's position unless a zone got drawn meanwhile
            viewModelScope.launch {
                val location = mapDelegate.locationClient.getLastOrNetworkPosition()
                // If the fetch draws the zone while the position is still being awaited, todLoaded
                // is true and the zoom-16 recentre is skipped.
                if (!todLoaded) moveMapTo(location, MAP_DEFAULT_ZOOM)
            }
        }
    }
    companion object {
        private const val MAP_DEFAULT_ZOOM = 16f
        private const val MAP_POLYGON_PADDING = 32
    }
}
