/*
 * Shows proximity map items as markers whose look depends on camera zoom, using a quad tree over
 * the network bounds to find which items fall in the visible region. Items fetched by the use
 * cases are merged into the `items` map held by `aroundMeDelegate` and inserted into the tree.
 * `displayMarkers` then reconciles the `markers` map against the tree hits: it drops off-screen
 * markers, adds new ones and restyles those whose marker type changed. `initMap` must set the map
 * delegate before anything can render, and `beginListeningToEvents` starts the render queue and
 * the config-update reload. `items`, `markers`, `markerOptions` and `currentBigMarker` are all
 * shared with `aroundMeDelegate`.
 */
package com.calberio.homearoundme.ui.aroundme

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calberio.core.util.coroutines.task
import com.calberio.core.util.map.IMapKitViewModelDelegate
import com.calberio.core.util.map.MapKitViewModelDelegate
import com.calberio.feature.interop.homearoundme.model.AroundMeItem
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.map.MapItem
import com.calberio.homearoundme.domain.GetAllProximityMapItemsUseCase
import com.calberio.homearoundme.domain.GetClusteringConfigUseCase
import com.calberio.homearoundme.domain.GetProximityMapItemsInBoundUseCase
import com.calberio.homearoundme.tools.quadtree.MapQuadTree
import com.calberio.homearoundme.tools.quadtree.toBoundingBox
import com.calberio.homearoundme.ui.home.HomeViewModel
import com.calberio.log.Timber
import com.calberio.maps.model.BitmapDescriptor
import com.calberio.maps.model.BitmapDescriptorFactory
import com.calberio.maps.model.LatLngBounds
import com.calberio.maps.model.Marker
import com.calberio.maps.model.MarkerOptions
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.proximity.data.model.ProximityContext
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Event
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.sharedextensions.parseColor
import com.`is`.android.sharedextensions.toBitmap
import java.util.ConcurrentModificationException
import kotlin.system.measureTimeMillis
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

class AroundMeMapClusterDelegate(
    private val context: Context,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    private val appNetworkManager: AppNetworkManager,
    private val getClusterConfig: GetClusteringConfigUseCase,
    private val getMapItems: GetProximityMapItemsInBoundUseCase,
    private val getAllMapItems: GetAllProximityMapItemsUseCase,
    private val aroundMeDelegate: AroundMeMapDefaultDelegate,
    override val filteringDelegate: MapFilteringDelegate
) : IAroundMeMapDelegate {

    /**
     * Built lazily by `initQuadTree` and set back to null by `cleanup`; the next `displayMarkers`
     * rebuilds it from `items`.
     */
    var quadTree: MapQuadTree? = null
        private set
    private var currentVisibleBounds: LatLngBounds? = null
    private var dataInitialized = false
    private val clusterConfig = getClusterConfig()
    /**
     * Smallest `minZoomValue` across all config entries, compared with the zoom percentage rather
     * than the raw zoom. The first access throws if the config is null or empty, because
     * `minByOrNull` then yields null.
     */
    private val minZoomLevel: Int by lazy { clusterConfig?.minByOrNull { it.minZoomValue() }!!.minZoomValue() }
    private val _loading = MutableLiveData<Boolean>()
    override val loading: LiveData<Boolean> = _loading

    // region configuration
    private val quadTreeCapacity by lazy {
        context.resources.getInteger(R.integer.around_me_clustering_quad_tree_capacity)
    }
    private val quadTreeLevel by lazy {
        context.resources.getInteger(R.integer.around_me_clustering_quad_tree_level)
    }
    val markerReducedSize by lazy {
        context.resources.getDimensionPixelSize(R.dimen.around_me_marker_size_reduced)
    }
    val mapZoomLevelToRequestServer by lazy {
        ResourcesCompat.getFloat(context.resources, R.dimen.around_me_map_clustering_zoom_level_to_request_server)
    }
    // endregion

    // region rendering queue
    private val mapMarkerRerenderQueue: MutableSharedFlow<Event<Unit>> =
        MutableSharedFlow(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_LATEST)
    // endregion

    private val markerPool = Pool(150, { MarkerOptions() })

    // region utils
    fun getNetworkBounds() = appNetworkManager.network.bounds

    /**
     * Maps a zoom level onto a 0–21 scale expressed as a percentage, e.g. zoom 10.5 gives 50f and
     * zoom 21 gives 100f.
     */
    private fun getZoomPercentage(zoomLevel: Float): Float {
        return (zoomLevel * 100) / 21f
    }

    private fun initQuadTree(): MapQuadTree {
        val boundingBox = getNetworkBounds().toBoundingBox()
        val newQuadTree = MapQuadTree(boundingBox, quadTreeCapacity, quadTreeLevel)
        // Iterates a copy of `items`, so later changes to the shared map cannot disturb the insert
        // loop.
        items.toMutableMap().forEach { (_, mapItem) -> newQuadTree.insertOrIgnore(mapItem) }
        quadTree = newQuadTree
        return newQuadTree
    }

    /**
     * Starts two requests: a bounded one for the visible region and one for all items. The full
     * list is merged with the flag set, so no region is cleared before it is merged.
     */
    private fun reloadAroundMeAndQuadTree(scope: CoroutineScope, visibleBounds: LatLngBounds) {
        getDataFromBounds(scope, visibleBounds, ProximityContext.HOME_CLUSTERING)
        scope.task {
            request { getAllMapItems() }
            success {
                filterMapMarkersLocal(it, getNetworkBounds(), true)
            }
        }
    }

    private fun getClusteringBitmap(item: MapItem): BitmapDescriptor {
        return when (item.markerType) {
            MapItem.MarkerType.REDUCE -> getReducedBitmap(item)
            MapItem.MarkerType.FULL -> aroundMeDelegate.getBitmapDescriptor(item)
            // Only REDUCE and FULL items reach this method from `displayMarkers`, because
            // UNDEFINED items are removed there instead of drawn.
            MapItem.MarkerType.UNDEFINED -> throw IllegalStateException("UNDEFINED MarkerType should not have an icon requested")
        }
    }

    private fun getReducedBitmap(mapItem: MapItem): BitmapDescriptor {
        // A branded item's primary colour wins, and an unparsable value falls back to white; other
        // items use their colour resource.
        val color = (mapItem as? AroundMeItem.Branded)?.brand?.primaryColor?.parseColor(Color.WHITE)
            ?: context.getCompatColor(mapItem.colorRes)

        // Bitmaps are cached in the shared `mapIconsBitmaps` map keyed by the colour int as text,
        // so each colour is drawn at most once.
        return MapKitViewModelDelegate.mapIconsBitmaps[color.toString()] ?: run {
            val shapeDrawable = AppCompatResources.getDrawable(context, R.drawable.circle_reduce_marker) as GradientDrawable
            shapeDrawable.setColor(color)
            BitmapDescriptorFactory.fromBitmap(shapeDrawable.toBitmap(markerReducedSize, markerReducedSize)).apply {
                MapKitViewModelDelegate.mapIconsBitmaps[color.toString()] = this
            }
        }
    }

    /**
     * REDUCE is checked first, so an item matching both ranges is reduced; any exception from the
     * range checks yields UNDEFINED.
     */
    private fun updateMarkerTypeForZoom(mapItem: MapItem, zoomPercentage: Float) = mapItem
        .run { markerType =
            try {
                when {
                    mapItem.isInSmallRange(zoomPercentage) -> MapItem.MarkerType.REDUCE
                    mapItem.isInFullRange(zoomPercentage) -> MapItem.MarkerType.FULL
                    else -> MapItem.MarkerType.UNDEFINED
                }
            } catch (e: Exception) {
                MapItem.MarkerType.UNDEFINED
            }
        }

    private fun removeItemsInBound(bounds: LatLngBounds) {
        // Clears the region from the tree, then removes the matching entries from `items`. The
        // filter builds a copy, so removing from `items` inside the loop does not break the
        // iteration.
        val removalTime = measureTimeMillis {
            quadTree?.remove(bounds.toBoundingBox())
            items.filter { bounds.contains(it.value.latLng) }
                .forEach {
                    items.remove(it.key)
                }
        }
        Timber.d("  Removing items from bound : ${removalTime}ms")
    }

    internal fun removeMarker(mapItemId: String) {
        // The currently enlarged marker is never removed here, so it survives rerenders and
        // zoom-outs.
        currentBigMarker?.first?.id?.let { if (mapItemId == it) return }
        try {
            markers[mapItemId]?.remove()
        } catch (e: IllegalArgumentException) {
            Timber.d(e)
        }
        // The map entry is dropped even when removing the marker from the map threw.
        markers.remove(mapItemId)
    }

    /**
     * Removes every marker whose id is absent from `newList`; each marker is checked against the
     * whole list.
     */
    private suspend fun removeUnwantedMarkers(newList: List<MapItem>) {
        val removalTime = measureTimeMillis {
            val markersToRemove = markers.filter { mapItem ->
                !newList.any { it.id == mapItem.key }
            }
            // Marker removal touches map objects, so it is switched to the main dispatcher.
            withContext(dispatcherProvider.main) {
                markersToRemove.forEach {
                    removeMarker(it.key)
                }
            }
            Timber.d("Removed ${markersToRemove.size} unwanted markers")
        }
        Timber.d("  Removing unwanted markers : ${removalTime}ms")
    }

    private fun updateMarker(marker: Marker, item: MapItem) {
        val selectedItemId = currentBigMarker?.first?.id
        // The selected item is skipped so its enlarged marker keeps its own icon and anchor.
        if (item.id == selectedItemId) return

        val anchor = getMarkerAnchorFromItem(item)
        try {
            marker.setIcon(getClusteringBitmap(item))
            marker.setAnchor(anchor.first, anchor.second)
            marker.tag = item
        } catch (e: IllegalArgumentException) {
            Timber.d(e)
        }
    }

    private fun getMapDelegate() = aroundMeDelegate.mapDelegate
    // endregion

    // region public api
    override fun addItem(item: MapItem) {
        // Does nothing when no tree exists yet; the item is still picked up from `items` when the
        // tree is built.
        quadTree?.insertOrIgnore(item)
    }

    override fun addMarker(item: MapItem): Marker? {
        // Throws when the map is not ready, unlike `displayMarkers`, which returns quietly in that
        // case.
        val map = getMapDelegate().doNotUseThisMap ?: throw NullPointerException("Map is not ready to display markers")
        val anchor = getMarkerAnchorFromItem(item)
        // The options object is borrowed from the pool and handed back once the map has created a
        // marker from it, so later calls reuse the same instance.
        return markerPool.acquire().let {
            it.position(item.latLng)
            it.anchor(anchor.first, anchor.second)
            it.icon(getClusteringBitmap(item))
            // FULL markers get a higher z-index than reduced ones, so they draw on top where
            // markers overlap.
            if(item.markerType == MapItem.MarkerType.FULL) {
                it.zIndex(8f)
            } else {
                it.zIndex(2f)
            }
            map.addMarker(it)?.apply {
                tag = item
                markerPool.release(it)
            }
        }
    }

    /**
     * Both collectors live in `scope`. The config-update reload reads `currentVisibleBounds`,
     * which is set on the next line and kept current by `updateVisibleBounds`.
     */
    override fun beginListeningToEvents(scope: CoroutineScope, visibleBounds: LatLngBounds) {
        currentVisibleBounds = visibleBounds
        getClusterConfig.getUpdateEventFlow().onEach {
            reloadAroundMeAndQuadTree(scope, currentVisibleBounds!!)
        }.launchIn(scope)

        mapMarkerRerenderQueue.onEach {
            Timber.d("MarkerRenderQueue: Rendering markers")
            val displayTime = measureTimeMillis {
                displayMarkers()
            }
            Timber.d("MarkerRenderQueue: Display Markers : ${displayTime}ms")
            // The 50 ms pause keeps the collector busy after each render, so together with the
            // single buffer slot renders are spaced at least 50 ms apart.
            delay(50)
        }.launchIn(scope)
    }

    /**
     * Errors from the default delegate's cleanup are ignored so that the tree is still cleared.
     */
    override fun cleanup() {
        try {
            aroundMeDelegate.cleanup()
        } catch (e: Exception) {
            // Do nothing
        }
        quadTree = null
    }

    override fun displayMarkers() {
        // Returns without rendering when the map is not available yet.
        val map = try {
            getMapDelegate().doNotUseThisMap!!
        } catch (e: Exception) {
            return
        }

        val zoomPercentage = getZoomPercentage(map.cameraPosition.zoom)
        // Below the minimum zoom every marker is cleared except the enlarged one, which
        // `removeMarker` protects; e.g. zoom 8 is about 38 percent, so it clears if `minZoomLevel`
        // is 40.
        if (zoomPercentage < minZoomLevel) {
            if (markers.isNotEmpty()) {
                markers.keys.toList().forEach { removeMarker(it) }
            }
            return
        }

        // clear items outside of bounds
        val viewBounds = map.projection.visibleRegion.latLngBounds
        // `filter` returns a copy, so `removeMarker` can edit `markers` while this loop runs.
        markers.filter { !viewBounds.contains(it.value.position) }
            .also {
                it.forEach { mapItem ->
                    removeMarker(mapItem.key)
                }
                Timber.d("Currently removing ${it.size} markers")
            }
        // search visible items from quad tree
        var resultList: List<String> = emptyList()
        val intersectTime = measureTimeMillis {
            // If the visible region cannot be turned into a bounding box, the whole render is
            // skipped.
            val boundingBox = runCatching { viewBounds.toBoundingBox() }.getOrNull() ?: return
            // A tree cleared by `cleanup` is rebuilt here on demand.
            resultList = (quadTree ?: initQuadTree())
                .intersect(boundingBox)
                .map {
                    it.id
                }
        }
        Timber.d("  IntersecTime ${intersectTime}ms")

        val foreachTime = measureTimeMillis {
            resultList.forEach { mapItemId ->
                items[mapItemId]?.let {
                    // The type is captured before `updateMarkerTypeForZoom` overwrites it in
                    // place, so a change caused by zoom can be detected below.
                    val oldMarkerType = it.markerType
                    updateMarkerTypeForZoom(it, zoomPercentage)

                    // There are three cases: the item has no marker yet, its marker type changed,
                    // or it is unchanged but may have been filtered out.
                    if (!markers.containsKey(it.id)) {
                        when (it.markerType) {
                            MapItem.MarkerType.REDUCE, MapItem.MarkerType.FULL -> {
                                if (filteringDelegate.isCategorySelected(it)) {
                                    val marker = addMarker(it)
                                    if (marker != null) {
                                        markers[it.id] = marker
                                    }
                                }
                            }
                            // UNDEFINED means not drawn at this zoom, so any stale entry is
                            // cleared.
                            MapItem.MarkerType.UNDEFINED -> removeMarker(it.id)
                        }
                    } else if (oldMarkerType != it.markerType) {
                        when (it.markerType) {
                            MapItem.MarkerType.REDUCE, MapItem.MarkerType.FULL -> {
                                if (filteringDelegate.isCategorySelected(it)) {
                                    markers[it.id]?.let { marker -> updateMarker(marker, it) }
                                } else {
                                    removeMarker(it.id)
                                }
                            }
                            MapItem.MarkerType.UNDEFINED -> removeMarker(it.id)

                        }
                    } else if (!filteringDelegate.isCategorySelected(it)) {
                        // remove markers whose category is no longer selected
                        removeMarker(it.id)
                    }
                }
            }
        }
        Timber.d("  Foreach time : ${foreachTime}ms for ${resultList.size} items")
    }

    override fun displayMarkersOnMove() {
        // Queues a render instead of running one, so frequent camera moves are throttled by the
        // queue's drop policy and the 50 ms pause.
        mapMarkerRerenderQueue.tryEmit(Event(Unit))
    }

    suspend fun filterMapMarkers(newItems: List<MapItem>, bounds: LatLngBounds) {
        filterMapMarkersLocal(newItems, bounds)
    }

    private suspend fun filterMapMarkersLocal(newItems: List<MapItem>, bounds: LatLngBounds, calledFromMapItemsInitialisation: Boolean = false) {
        withContext(dispatcherProvider.main) {
            Timber.d("Before request : there's ${items.size} items")
            // A full-list refresh skips the region clearing, because the new list already replaces
            // everything.
            if(!calledFromMapItemsInitialisation) removeItemsInBound(bounds)
            removeUnwantedMarkers(newItems)
            newItems.forEach { newItem ->
                if (items.put(newItem.id, newItem) == null) {
                    quadTree?.insertOrIgnore(newItem)
                }
            }
            Timber.d("After request : there's ${items.size} items")
            withContext(dispatcherProvider.main) {
                Timber.d("Starting displaying map items...")
                // A ConcurrentModificationException abandons this render; the next queued render
                // redraws.
                try {
                    displayMarkers()
                } catch (e: ConcurrentModificationException) {
                    // Do nothing
                }
                Timber.d("Done displaying map items")
            }
        }
    }

    /**
     * Stored in `aroundMeDelegate`, so both delegates agree on which marker is enlarged.
     */
    override var currentBigMarker: Pair<MapItem, Marker>?
        get() = aroundMeDelegate.currentBigMarker
        set(pair) {
            aroundMeDelegate.currentBigMarker = pair
        }

    override fun getDataFromBounds(scope: CoroutineScope, bounds: LatLngBounds, context: ProximityContext) {
        // The task is given `_loading`, which exposes the request state through `loading`.
        scope.task(loading = _loading) {
            request { getMapItems(bounds, context) }
            success { filterMapMarkers(it, bounds) }
        }
    }

    override val items: MutableMap<String, MapItem>
        get() = aroundMeDelegate.items

    fun getMarkerAnchorFromItem(item: MapItem): Pair<Float, Float> {
        return when (item.markerType) {
            MapItem.MarkerType.FULL,
            MapItem.MarkerType.UNDEFINED -> aroundMeDelegate.getMarkerAnchorFromItem(item)
            // Reduced markers are circles, so they anchor at their centre.
            MapItem.MarkerType.REDUCE -> 0.5f to 0.5f
        }
    }

    override val markerOptions: MutableList<Pair<MapItem, MarkerOptions>>
        get() = aroundMeDelegate.markerOptions

    override fun getMarkerSizeFromItem(item: MapItem): Int {
        return when (item.markerType) {
            MapItem.MarkerType.FULL,
            MapItem.MarkerType.UNDEFINED -> aroundMeDelegate.getMarkerSizeFromItem(item)
            // Reduced markers all share the fixed size that is also used to draw their circle
            // bitmaps.
            MapItem.MarkerType.REDUCE -> markerReducedSize
        }
    }

    override val markers: LinkedHashMap<String, Marker>
        get() = aroundMeDelegate.markers

    override val zoomLevelToRequestServerOnMove: Float
        get() = mapZoomLevelToRequestServer

    override fun initMap(mapDelegate: IMapKitViewModelDelegate) {
        aroundMeDelegate.mapDelegate = mapDelegate
    }

    override fun initMapData(scope: CoroutineScope, mapDelegate: IMapKitViewModelDelegate, visibleBounds: LatLngBounds): Boolean {
        // Only the first call builds the tree and returns true; every later call returns false
        // without doing anything.
        if (dataInitialized) return false
        dataInitialized = true
        initQuadTree()
        return true
    }

    override fun onModeChange(scope: CoroutineScope, mode: HomeViewModel.HomeMode) {
        // Do nothing
    }

    override fun updateVisibleBounds(visibleBounds: LatLngBounds) {
        // Kept so that a config-update reload queries the region the user is currently viewing.
        currentVisibleBounds = visibleBounds
    }
    // endregion

    companion object
}
