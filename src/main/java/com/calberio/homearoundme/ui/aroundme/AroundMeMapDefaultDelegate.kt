package com.calberio.homearoundme.ui.aroundme

import android.content.Context
import android.graphics.Color
import androidx.collection.LruCache
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calberio.core.util.getModeIconUrl
import com.calberio.core.util.coroutines.task
import com.calberio.core.util.map.IMapKitViewModelDelegate
import com.calberio.feature.interop.homearoundme.model.AroundMeItem
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.map.MapItem
import com.calberio.homearoundme.data.model.aroundme.map.ProximityMapItems
import com.calberio.homearoundme.domain.GetProximityMapItemsUseCase
import com.calberio.homearoundme.domain.shouldHaveBorder
import com.calberio.homearoundme.ui.home.HomeViewModel
import com.calberio.log.Timber
import com.calberio.maps.model.BitmapDescriptor
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.LatLngBounds
import com.calberio.maps.model.Marker
import com.calberio.maps.model.MarkerOptions
import com.calberio.model.proximity.Shape
import com.calberio.repository.proximity.data.model.ProximityContext
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.`is`.android.sharedextensions.parseColor
import com.`is`.android.tools.MapTools
import com.`is`.android.tools.PolylineTools
import java.util.ConcurrentModificationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Defines the behaviors that will be associated with all descendants of [AroundMeItem].
 * Most behaviors only deal with markers displayed on the map.
 *
 * @property context Required by [getBitmapDescriptor].
 * @property loading Data being fetched from the API is indicated by this LiveData's value.
 * @property markers Markers being currently displayed on the map.
 * @property items List of [MapItem] to display on the map.
 * @property mapDelegate Latest instance of the map being displayed.
 * @property mapZoomLevelToRequestServer Zoom level below which markers are hidden and
 * above which they are displayed again, see [displayMarkersOnMove].
 * @property markerSize Default size of a marker's icon.
 * @property filteringDelegate Tells which categories of map items are selected.
 */
class AroundMeMapDefaultDelegate(
    private val context: Context,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    private val getMapItems: GetProximityMapItemsUseCase,
    override val filteringDelegate: MapFilteringDelegate
) : IAroundMeMapDelegate {

    private val _loading = MutableLiveData<Boolean>()
    private var dataInitialized = false

    internal lateinit var mapDelegate: IMapKitViewModelDelegate

    override val zoomLevelToRequestServerOnMove: Float
        get() = mapZoomLevelToRequestServer

    override val items = mutableMapOf<String, MapItem>()
    override val markers: LinkedHashMap<String, Marker> = LinkedHashMap()
    override var currentBigMarker: Pair<MapItem, Marker>? = null
    override val markerOptions: MutableList<Pair<MapItem, MarkerOptions>> = arrayListOf()

    val markerSize by lazy { context.resources.getDimensionPixelSize(R.dimen.around_me_marker_size) }

    val mapZoomLevelToRequestServer by lazy {
        ResourcesCompat.getFloat(
            context.resources,
            R.dimen.around_me_map_zoom_level_to_request_server
        )
    }

    private var markersShowedByZoomLevel = true

    private var hasZoomedOut = false

    private var currentMode = HomeViewModel.HomeMode.START

    override val loading: LiveData<Boolean>
        get() = _loading

    /**
     * Holds at most 50 descriptors; older entries are evicted first.
     */
    private val bitmapCache = LruCache<String, BitmapDescriptor>(50)

    private suspend fun drawShape(shape: String, color: Int, tag: String) {
        // Shapes requested before initMap are dropped rather than queued.
        if (!::mapDelegate.isInitialized) return
        mapDelegate.whenMapIsReady {
            Timber.d("Drawing a shape on the map")
            ArrayList<LatLng>().apply {
                addAll(MapTools.decode(shape))
            }.let { points ->
                PolylineTools.drawPolyline(
                    map = this@whenMapIsReady,
                    color = color,
                    c = context,
                    routes = points,
                    tag = tag
                )
            }?.also { polyline ->
                mapDelegate.polyline.add(polyline)
            }
        }
    }

    private fun removeMarker(mapItemId: String) {
        try {
            // Removing the marker from the map may throw if it is already gone; the map entry is
            // still dropped below so the two never disagree for long.
            markers[mapItemId]?.remove()
        } catch (excc: IllegalArgumentException) {
            Timber.d(excc)
        }
        // Always drops the entry, even when removal from the map failed, so displayMarkers can add
        // a fresh marker later.
        markers.remove(mapItemId)
    }

    private suspend fun removeShapes(tag: String?) {
        if (!::mapDelegate.isInitialized) return
        mapDelegate.whenMapIsReady {
            // A null tag removes every polyline; otherwise only polylines carrying that tag are
            // removed from the map and the list.
            tag?.let { tag ->
                mapDelegate.polyline.filter { it.tag == tag }.forEach { it.remove() }
                mapDelegate.polyline.removeAll { it.tag == tag }
            } ?: run {
                mapDelegate.polyline.forEach { it.remove() }
                mapDelegate.polyline.clear()
            }
        }
    }

    /**
     * Replaces the line shapes on the map, drawing the new ones only in [HomeViewModel.HomeMode.START].
     */
    internal suspend fun showLineShapesOnMap(shapes: List<Shape>) {
        // Old line shapes are always removed first, so leaving START mode clears them even though
        // nothing new is drawn.
        removeShapes("line-shapes")
        if (currentMode != HomeViewModel.HomeMode.START) return
        shapes.forEach { shape ->
            val color = shape.color.parseColor(Color.BLACK)
            drawShape(shape.shape, color, "line-shapes")
        }
    }

    /**
     * Keeps a reference to all [MapItem] instances being displayed on the map.
     */
    override fun addItem(item: MapItem) {
        items[item.id] = item
    }

    /**
     * Adapts Map item behaviors for definition independent map display.
     */
    override fun addMarker(item: MapItem): Marker? {
        // Throws instead of returning null so callers cannot mistake an unready map for a marker
        // that was not created.
        val map = mapDelegate.doNotUseThisMap
            ?: throw NullPointerException("Map is not ready to display markers")
        /**
         * Most custom markers must end with the bottom edge facing down.
         */
        val (u, v) = getMarkerAnchorFromItem(item)
        return map.addMarker(
            MarkerOptions().apply {
                title(item.id)
                position(item.latLng)
                anchor(u, v)
                icon(getBitmapDescriptor(item))
            }
        )?.apply {
            // The item is stored on the marker so click handlers can recover it.
            tag = item
        }
    }

    /**
     * Cleans up all map related resources.
     */
    override fun cleanup() {
        // Markers are forgotten here without being removed from the map; the map delegate is then
        // cleared if it was set.
        markers.clear()
        if (::mapDelegate.isInitialized) {
            mapDelegate.onCleared()
        }
    }

    /**
     * Removes the markers of unknown or unselected items and adds markers for the selected ones.
     */
    override fun displayMarkers() {
        // While zoomed out past the threshold no markers are added; displayMarkersOnMove calls
        // this again once the camera zooms back in.
        if (hasZoomedOut) return

        // Iterates over a copy because removeMarker deletes entries from markers, which would
        // otherwise throw ConcurrentModificationException mid-loop.
        markers.toMutableMap().let { freshMarkers ->
            freshMarkers.forEach {
                when (val item = items[it.key]) {
                    null -> removeMarker(it.key)
                    else -> if (filteringDelegate.isCategorySelected(item).not()) {
                        removeMarker(it.key)
                    }
                }
            }
        }

        items.forEach {
            // Every item is reset to the full marker type before its marker is drawn.
            it.value.markerType = MapItem.MarkerType.FULL
            when {
                // Items that already have a marker are left untouched to avoid drawing duplicates.
                markers.containsKey(it.key) -> {
                }

                filteringDelegate.isCategorySelected(it.value) -> {
                    addMarker(it.value)?.let { marker -> markers[it.key] = marker }
                }
            }
        }
    }

    /**
     * User (map) zooming/unzooming triggers the display of the map items that correspond to
     * the zoom level, effectively hiding markers when zooming out.
     */
    override fun displayMarkersOnMove() {
        // Returns silently while the map is not ready, so camera events before map creation are
        // ignored.
        val map = try {
            mapDelegate.doNotUseThisMap!!
        } catch (exc: Exception) {
            return
        }

        // A zoom lower than mapZoomLevelToRequestServer means the camera is farther out, e.g. zoom
        // 12 against a threshold of 14 hides markers.
        val hasZoomOut = map.cameraPosition.zoom < mapZoomLevelToRequestServer

        // Acts only on a crossing of the threshold, so repeated camera moves on the same side
        // neither re-remove nor re-add markers.
        when {
            hasZoomOut && hasZoomedOut.not() -> {
                hasZoomedOut = true
                // Copies the keys first since removeMarker mutates markers during the loop.
                if (markers.isNotEmpty()) markers.keys.toList().forEach { key -> removeMarker(key) }
            }

            hasZoomOut.not() && hasZoomedOut -> {
                hasZoomedOut = false
                displayMarkers()
            }
        }
    }

    /**
     * Replaces [items] with [newItems] and updates the map markers accordingly.
     */
    suspend fun filterMapMarkers(newItems: List<MapItem>, bounds: LatLngBounds) {
        // The previous items are discarded entirely, so markers of items missing from newItems are
        // removed by displayMarkers.
        items.clear()
        items.putAll(newItems.map { it.id to it })
        // Markers are touched only on the main dispatcher, since the map must be modified from the
        // UI thread.
        withContext(dispatcherProvider.main) {
            try {
                displayMarkers()
            } catch (excc: ConcurrentModificationException) {
                Timber.d(excc)
            }
        }
    }

    /**
     * Returns the [BitmapDescriptor] to be associated to a [MapItem] based on its
     * inheriting class fields.
     */
    fun getBitmapDescriptor(item: MapItem): BitmapDescriptor {
        val brand = (item as? AroundMeItem.Branded)?.brand
        val poiName = (item as? AroundMeItem.HasPoi)?.poi?.name
        val modeName = (item as? AroundMeItem.Modded)?.mode?.name
        val modeImageName = (item as? AroundMeItem.Modded)?.modeImageName

        return when {
            brand != null -> (
                mapDelegate.getBitmapDescriptor(
                    brand,
                    item.shouldHaveBorder(context),
                    getMarkerSizeFromItem(item)
                ) { id, bitmap ->
                    markers.forEach { (key, marker) ->
                        if ((items[key] as? AroundMeItem.Branded)?.brand?.id == id) {
                            try {
                                marker.setIcon(bitmap)
                            } catch (excc: Exception) {
                                Timber.d(excc)
                            }
                        }
                    }
                }
                    ?: mapDelegate.getBitmapDescriptor(
                        iconSize = getMarkerSizeFromItem(item),
                        iconRes = item.iconRes,
                        colorRes = item.colorRes
                    )
                ).also {
                    // The cache key is built from the brand itself, so items of the same brand
                    // share one entry.
                    bitmapCache.put("brand-$brand", it)
                }

            item is AroundMeItem.HasPoi -> {
                mapDelegate.getBitmapDescriptor(item.poi, getMarkerSizeFromItem(item))
                    .also {
                        bitmapCache.put("poi-$poiName", it)
                    }
            }

            item is AroundMeItem.Modded -> {
                item.modeImageName
                    ?.let { imageName ->
                        mapDelegate.getBitmapDescriptor(
                            imageName.getModeIconUrl(),
                            getMarkerSizeFromItem(item)
                        ) { id, bitmap ->
                            markers.forEach { (key, marker) ->
                                if ((items[key] as? AroundMeItem.Modded)?.modeImageName == id) {
                                    try {
                                        marker.setIcon(bitmap)
                                    } catch (excc: Exception) {
                                        Timber.d(excc)
                                    }
                                }
                            }
                        }
                    }
                    ?: mapDelegate.getBitmapDescriptor(item.mode, getMarkerSizeFromItem(item))
            }

            else -> {
                mapDelegate.getBitmapDescriptor(
                    iconSize = getMarkerSizeFromItem(item),
                    iconRes = item.iconRes,
                    colorRes = item.colorRes
                )
            }
        }
    }

    /**
     * Fetches data to display on the map.
     */
    override fun getDataFromBounds(
        scope: CoroutineScope,
        bounds: LatLngBounds,
        context: ProximityContext
    ) {
        // The task reports progress through _loading, which backs loading.
        scope.task<ProximityMapItems>(loading = _loading) {
            // Data is requested around the center of the bounds, not for the whole rectangle.
            request { getMapItems.invoke(bounds.center, context) }
            success { proximityMapItems ->
                filterMapMarkers(proximityMapItems.mapItems, bounds)
                // Markers are updated before line shapes are replaced.
                showLineShapesOnMap(proximityMapItems.shapes)
            }
        }
    }

    /**
     * Used to define how each marker will be displayed after instantiation.
     */
    fun getMarkerAnchorFromItem(item: MapItem): Pair<Float, Float> {
        return 0.5f to 1f
    }

    /**
     * Returns the size to be used when drawing the marker's icon.
     */
    override fun getMarkerSizeFromItem(item: MapItem): Int {
        return markerSize
    }

    /**
     * Keeps the map delegate used to display the items.
     */
    override fun initMap(mapDelegate: IMapKitViewModelDelegate) {
        this.mapDelegate = mapDelegate
    }

    /**
     * Triggers initial data fetch.
     */
    override fun initMapData(
        scope: CoroutineScope,
        mapDelegate: IMapKitViewModelDelegate,
        visibleBounds: LatLngBounds
    ): Boolean {
        // Only the first call fetches; later calls return false and leave the data as it is.
        if (dataInitialized) return false
        dataInitialized = true
        getDataFromBounds(
            scope = scope,
            bounds = visibleBounds,
            context = ProximityContext.HOME
        )
        return true
    }

    /**
     * When enabled by resources, data is refreshed on switching back to
     * [HomeViewModel.HomeMode.START] from any other mode.
     */
    override fun onModeChange(scope: CoroutineScope, mode: HomeViewModel.HomeMode) {
        if (context.resources.getBoolean(R.bool.around_me_reload_when_going_back_to_start)) {
            // A reload happens only on the transition into START from another mode, not on
            // repeated START events.
            if (currentMode != HomeViewModel.HomeMode.START && mode == HomeViewModel.HomeMode.START) {
                if (::mapDelegate.isInitialized) {
                    scope.launch {
                        mapDelegate.whenMapIsReady {
                            // Uses the bounds visible when the map is ready, not those from the
                            // initial load.
                            projection
                                .visibleRegion
                                .latLngBounds
                                .let { bounds ->
                                    getDataFromBounds(
                                        scope = scope,
                                        bounds = bounds,
                                        context = ProximityContext.HOME
                                    )
                                }
                        }
                    }
                }
            } else if (mode != HomeViewModel.HomeMode.START) {
                scope.launch { removeShapes("line-shapes") }
            }
        }
        // Recorded after the checks above so they compare against the previous mode.
        currentMode = mode
    }
}
