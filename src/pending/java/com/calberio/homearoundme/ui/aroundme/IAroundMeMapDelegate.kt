package com.calberio.homearoundme.ui.aroundme

import androidx.lifecycle.LiveData

import com.calberio.core.util.map.IMapKitViewModelDelegate
import com.calberio.homearoundme.data.model.aroundme.map.MapItem
import com.calberio.homearoundme.ui.home.HomeViewModel
import com.calberio.maps.model.LatLngBounds
import com.calberio.maps.model.Marker
import com.calberio.maps.model.MarkerOptions
import com.calberio.repository.proximity.data.model.ProximityContext

import java.util.ConcurrentModificationException

import kotlinx.coroutines.CoroutineScope

/**
 * Keeps map items, their markers and filtering together; items and markers are keyed by the same
 * unique item key.
 */
interface IAroundMeMapDelegate {

    /**
     * The marker options and the item they represent. Should render on map
     */
    val markerOptions: MutableList<Pair<MapItem, MarkerOptions>>

    /**
     * The filtering delegate.
     */
    val filteringDelegate: MapFilteringDelegate

    /**
     * The Marker on the Map.
     */
    val markers: LinkedHashMap<String, Marker>

    /**
     * All items, keyed by a unique key per item.
     */
    val items: MutableMap<String, MapItem>

    /**
     * Loading state for components to bind loading views
     */
    val loading: LiveData<Boolean>

    /**
     * Zoom level required to fetch more data on map
     */
    val zoomLevelToRequestServerOnMove: Float

    /**
     * Current big marker.
     * This is either:
     * - a pair of (item, marker)
     * - empty
     */
    var currentBigMarker: Pair<MapItem, Marker>?

    /**
     * Cleans up anything has changed when leaving map
     */
    fun cleanup()

    /**
     * Function called to initialise map
     */
    fun initMapData(scope: CoroutineScope, delegate: IMapKitViewModelDelegate, visibleBounds: LatLngBounds): Boolean

    /**
     * Function called to init the map
     */
    fun initMap(delegate: IMapKitViewModelDelegate)

    /**
     * Function called when we want to display markers.
     */
    @Throws(ConcurrentModificationException::class, NullPointerException::class)
    fun displayMarkers()

    /**
     * Displays markers while the map moves
     */
    @Throws(ConcurrentModificationException::class)
    fun displayMarkersOnMove()

    /**
     * Called when the home mode changes
     */
    fun onModeChange(scope: CoroutineScope, newMode: HomeViewModel.HomeMode)

    /**
     * Creates a map marker for the item; declared to throw NullPointerException, so callers should
     * be ready for it.
     */
    @Throws(NullPointerException::class)
    fun addMarker(item: MapItem): Marker?

    /**
     * Gets the marker size for the item
     */
    fun getMarkerSizeFromItem(item: MapItem): Int

    /**
     * Function that fetches data from bounds
     */
    fun getDataFromBounds(scope: CoroutineScope, visibleBounds: LatLngBounds, context: ProximityContext)

    /**
     * Adds an item to the map items
     */
    fun addItem(item: MapItem)

    /**
     * Update "visible screen" bounds
     */
    fun updateVisibleBounds(visibleBounds: LatLngBounds) = Unit

    /**
     * Starts listening to events
     */
    fun beginListeningToEvents(
        scope: CoroutineScope,
        visibleBounds: LatLngBounds
    ) = Unit

}
