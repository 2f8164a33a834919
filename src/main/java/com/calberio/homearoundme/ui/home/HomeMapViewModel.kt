/*
 * Drives the home screen map. It turns the map's camera, click and long-click callbacks into
 * one-shot LiveData events, and on each camera stop it decides whether a new server request is
 * due. Most work goes to three delegates: the map delegate owns the map, drawables and marker icon
 * animations; the around-me delegate owns items, markers, filters and clusters; the proximity
 * delegate owns static shapes and the geocoded position. Listeners exist only after onMapReady
 * calls setOptions, and most methods do nothing while doNotUseThisMap is null. Selecting an item
 * enlarges a single big marker and clears the non-static drawables.
 */
package com.calberio.homearoundme.ui.home

import android.content.Context
import android.view.animation.BaseInterpolator
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.calberio.commonservices.ApiAvailability
import com.calberio.commonservices.ConnectionResult
import com.calberio.core.data.network.shouldDisplayCompass
import com.calberio.core.util.generics.sendWhenChanged
import com.calberio.core.util.getModeIconUrl
import com.calberio.core.util.map.IMapKitViewModelDelegate
import com.calberio.core.util.map.MapKitViewModelDelegate
import com.calberio.feature.interop.homearoundme.model.AroundMeItem
import com.calberio.feature.interop.homearoundme.model.ProximityItem
import com.calberio.homearoundme.BuildConfig
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.DisruptionPlace
import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.ZoneItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.ZoneShape
import com.calberio.homearoundme.data.model.aroundme.map.BikePark
import com.calberio.homearoundme.data.model.aroundme.map.BikeRentalAgency
import com.calberio.homearoundme.data.model.aroundme.map.BikeSharingStation
import com.calberio.homearoundme.data.model.aroundme.map.CarSharingStation
import com.calberio.homearoundme.data.model.aroundme.map.ChargingStation
import com.calberio.homearoundme.data.model.aroundme.map.ClusteredLineStopPoint
import com.calberio.homearoundme.data.model.aroundme.map.FavoritePlace
import com.calberio.homearoundme.data.model.aroundme.map.FreeFloatingVehicle
import com.calberio.homearoundme.data.model.aroundme.map.MapItem
import com.calberio.homearoundme.data.model.aroundme.map.Park
import com.calberio.homearoundme.data.model.aroundme.map.ParkAndRide
import com.calberio.homearoundme.data.model.aroundme.map.PointOfInterest
import com.calberio.homearoundme.data.model.aroundme.map.PointOfSale
import com.calberio.homearoundme.data.model.aroundme.map.RideSharingAd
import com.calberio.homearoundme.data.model.aroundme.map.RideSharingPark
import com.calberio.homearoundme.data.model.aroundme.map.RideSharingStation
import com.calberio.homearoundme.data.model.aroundme.map.SecureBikePark
import com.calberio.homearoundme.data.model.aroundme.map.StopArea
import com.calberio.homearoundme.data.model.aroundme.map.StopPoint
import com.calberio.homearoundme.data.model.aroundme.toMapItem
import com.calberio.homearoundme.domain.DrawZoneShapeUseCase
import com.calberio.homearoundme.domain.shouldHaveBorder
import com.calberio.homearoundme.tools.quadtree.toBoundingBox
import com.calberio.homearoundme.ui.aroundme.AroundMeMapClusterDelegate
import com.calberio.homearoundme.ui.aroundme.IAroundMeMapDelegate
import com.calberio.homearoundme.ui.aroundme.MapFilteringDelegate
import com.calberio.homearoundme.ui.home.search.ProximityMapDelegate
import com.calberio.log.Timber
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.maps.CameraUpdateFactory
import com.calberio.maps.MapKit
import com.calberio.maps.OnMapReadyCallback
import com.calberio.maps.SphericalUtil
import com.google.maps.android.ui.IconGenerator
import com.calberio.maps.model.BitmapDescriptor
import com.calberio.maps.model.BitmapDescriptorFactory
import com.calberio.maps.model.CameraPosition
import com.calberio.maps.model.Circle
import com.calberio.maps.model.CircleOptions
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.LatLngBounds
import com.calberio.maps.model.MapType
import com.calberio.maps.model.Marker
import com.calberio.maps.model.MarkerOptions
import com.calberio.maps.model.Polygon
import com.calberio.maps.model.Polyline
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.place.PointOfInterestSubCategory
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.feature.homearoundme.v2.MapStyle
import com.calberio.repository.proximity.data.model.ProximityContext
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.favorites.FavoritePlacesMapDelegate
import com.`is`.android.sharedextensions.getCompatDrawable
import com.`is`.android.sharedextensions.getThemeColorStateList
import com.`is`.android.sharedextensions.dp2px
import com.`is`.android.sharedextensions.offsetLongitude
import com.`is`.android.sharedextensions.toBitmap
import com.`is`.android.tools.ISGeocoder
import com.`is`.android.tools.MapTools
import java.util.ConcurrentModificationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements the three delegate interfaces by delegation but still overrides most members
 * explicitly, forwarding each to the same delegate it was given. The context parameter is read
 * only by init and by the two lazy debug flags, so those lambdas keep it until first use.
 */
class HomeMapViewModel(
    context: Context,
    val isProximityV2Enabled : Boolean,
    private val appNetworkManager: AppNetworkManager,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    private val apiAvailability: ApiAvailability,
    internal val mapDelegate: MapKitViewModelDelegate,
    internal val aroundMeMapDelegate: IAroundMeMapDelegate,
    internal val proximityMapDelegate: ProximityMapDelegate,
    private val tagManager: SDKTagManager,
    private val drawZoneShape: DrawZoneShapeUseCase,
    private val mapFavoritePlaces: FavoritePlacesMapDelegate,
    private val geocoder: ISGeocoder
) : ViewModel(), OnMapReadyCallback, IMapKitViewModelDelegate by mapDelegate, IAroundMeMapDelegate by aroundMeMapDelegate,
    ProximityMapDelegate by proximityMapDelegate {

    // Currently active zoom to helps us understand if we zoom-in or zoom-out
    internal var currentZoomLevel = 0.0f
    /**
     * Pin placed by setCustomPositionMarker; resetCurrentBigMarker removes it from the map and
     * clears this reference.
     */
    private var customPositionMarker: Marker? = null

    // Flag to remember if we have zoomed out
    internal var hasZoomedOut = false
    // The last known Map position with the Camera stopped on it
    var lastMapPosition: LatLng? = null

    // The position of the last Request we made to the server
    internal var lastMapPositionRequested: LatLng? = null

    // Job started when the camera stops moving, cancelled as soon as the map moves again
    private var mapIdleDebounceDelay: Job? = null

    /**
     * Position the map is centered on after a clicked marker or list item,
     * used as lastMapPosition once the camera stops moving
     */
    private var mapIdleForMarkerPosition: LatLng? = null

    // Flag to remember if the current zoom level is enough to fetch items from the server on a Map move
    var hasZoomedInEnoughToRequest = true
        internal set

    // Flag getting with the map to difference between natural position or center by location on map
    var mapCenteredOnUserPosition = true
        internal set

    // MapEvents
    private val _mapClicked = MutableLiveData<Event<LatLng>>()
    /**
     * Long clicks emit Loading first and later Data with the geocoded position, both through
     * postValue.
     */
    internal val _mapLongClicked = MutableLiveData<Event<MapLongClickedEvent>>()
    internal val _markerClicked = MutableLiveData<Event<MapItem>>()
    /**
     * Receives false when the user starts a gesture.
     */
    internal val _mapStateChanged = MutableLiveData<Event<Boolean>>()
    private val _mapStartedMoving = MutableLiveData<Event<Unit>>()
    private val _polygonClicked = MutableLiveData<Event<Polygon>>()
    internal val _isZoomingOutEvent = MutableLiveData<Event<Boolean>>()
    internal val _isZoomedInEnoughToRequestEvent = MutableLiveData<Event<Boolean>>()
    /**
     * Fires on every camera move caused by the user, not by the app.
     */
    private val _mapPositionChanged = MutableLiveData<Event<Unit>>()
    internal val _mapPositionStableEvent = MutableLiveData<Event<LatLng>>()

    /**
     * Only fed when isZoomLevelShowEnabled is true, once per camera idle.
     */
    private val _mapZoomLevelEvent = MutableLiveData<Event<Float>>()

    /**
     * Updated on every camera move, and exposed as LiveData through asLiveData on the line below.
     */
    private val _bearing: MutableStateFlow<Float> = MutableStateFlow(0f)

    val bearing: LiveData<Float> = _bearing.asLiveData()

    //Favorite places markers
    internal val favoritePlaceMarkers = LinkedHashMap<String, Marker>()

    val mapClicked: LiveData<Event<LatLng>> get() = _mapClicked
    val mapLongClicked: LiveData<Event<MapLongClickedEvent>> get() = _mapLongClicked
    val markerClicked: LiveData<Event<MapItem>> get() = _markerClicked
    val mapStateChanged: LiveData<Event<Boolean>> get() = _mapStateChanged
    val mapStartedMoving: LiveData<Event<Unit>> get() = _mapStartedMoving
    val polygonClicked: LiveData<Event<Polygon>> get() = _polygonClicked
    val isZoomingOutEvent: LiveData<Event<Boolean>> get() = _isZoomingOutEvent
    val isZoomedInEnoughToRequestEvent: LiveData<Event<Boolean>> get() = _isZoomedInEnoughToRequestEvent
    val mapPositionChanged: LiveData<Event<Unit>> get() = _mapPositionChanged
    val mapPositionStableEvent: LiveData<Event<LatLng>> get() = _mapPositionStableEvent

    val mapZoomLevelEvent: LiveData<Event<Float>> get() = _mapZoomLevelEvent

    /**
     * Lazy, so the debug toast in hasClusteringValue appears on first read, not at construction;
     * always false outside debug builds.
     */
    internal val hasClustering: Boolean by lazy {
        hasClusteringValue(context)
    }

    /**
     * Lazy and false outside debug builds; when true, each camera idle publishes the zoom through
     * mapZoomLevelEvent.
     */
    private val isZoomLevelShowEnabled: Boolean by lazy {
        isZoomLevelShowEnabledValue(context)
    }

    /**
     * Without play services nothing is initialized here, so lastMapPositionRequested stays null
     * and camera idle events never emit a stable-position event.
     */
    init {
        if (hasPlayService(context)) {
            viewModelScope.launch {
                // The starting zoom comes from a dimension resource, so onCameraMove's first
                // zoom-out check compares against this value.
                currentZoomLevel = ResourcesCompat.getFloat(context.resources, R.dimen.around_me_map_zoom_level)
                // Both fields get the same position so the first idle only requests again once the
                // camera has moved away from where the initial data was loaded.
                val position = mapDelegate.locationClient.getLastPositionInBoundsOrNetworkPosition()
                lastMapPosition = position
                lastMapPositionRequested = position
                // Suspends until the map exists, then jumps without animation to the start
                // position (when one was found) and loads the first data for the visible bounds.
                whenMapIsReady { map ->
                    position?.let { moveMapTo(map, it, currentZoomLevel) }
                    initMapData(this@launch, mapDelegate, map.projection.visibleRegion.latLngBounds)
                }
            }
        }
    }

    /**
     * Sets mapMovedByApi, which onCameraMove reads to tell user motion from app motion; any other
     * reason leaves the flag as it was.
     */
    private val onCameraMoveStarted = object : MapKit.OnCameraMoveStartedListener {
        override fun onCameraMoveStarted(reason: Int) {
            // 1: moved by a user gesture, 2 and 3: moved by the app
            when (reason) {
                1 -> {
                    _mapStateChanged.value = Event(false)
                    _mapStartedMoving.value = Event(Unit)
                    mapMovedByApi = false
                }

                2, 3 -> {
                    mapMovedByApi = true // The user DOES NOT make this movement
                }
            }
        }
    }

    /**
     * Runs when the camera stops: refreshes markers, settles lastMapPosition and may ask for new
     * data for the new center.
     */
    private val onCameraIdle = object : MapKit.OnCameraIdleListener {
        override fun onCameraIdle() {
            doNotUseThisMap?.run {
                val zoom = cameraPosition.zoom
                updateZoomLevelForClusteringDebug(this)
                try {
                    // Marker refresh errors are logged and swallowed so the position logic below
                    // still runs.
                    displayMarkers()
                } catch (e: Exception) {
                    Timber.w(e)
                }
                val centerMapPosition = this.cameraPosition.target
                // A job left from an earlier idle is cancelled before a new one can start.
                mapIdleDebounceDelay?.cancel()
                // Split the logic depending on the state of the map
                // - If there is a value in mapIdleForMarkerPosition, then the map was made centered on the position asked
                // by the Marker clicked, to that mapIdleForMarkerPosition is what we assign to lastMapPosition
                // - Else, just assign the final centerMapPosition, since there are no strict rules about this movement and we can just
                // reuse the centerMapPosition
                if (mapIdleForMarkerPosition != null) {
                    lastMapPosition = mapIdleForMarkerPosition
                    mapIdleForMarkerPosition = null // Reset this one after use, because all subsequent movement of the Map can be Gestures
                } else if (lastMapPositionRequested != null) {
                    lastMapPosition = centerMapPosition
                    val distanceMoved =
                        SphericalUtil.computeDistanceBetween(lastMapPositionRequested!!, centerMapPosition) >= 10.0
                    val isZoomLevelEnough = zoom >= zoomLevelToRequestServerOnMove

                    // Both the distance and the zoom threshold must hold; when zoomed out below
                    // zoomLevelToRequestServerOnMove nothing is requested and
                    // lastMapPositionRequested keeps its old value.
                    if (distanceMoved && isZoomLevelEnough) {
                        lastMapPositionRequested = centerMapPosition
                        mapIdleDebounceDelay = viewModelScope.async {
                            // Reads cameraPosition.target again inside the coroutine rather than
                            // the captured centerMapPosition.
                            _mapPositionStableEvent.value = Event(cameraPosition.target)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets lastMapPosition to null while no map is attached.
     */
    fun setCameraMapToLastPosition() {
        lastMapPosition = doNotUseThisMap?.cameraPosition?.target
    }

    /**
     * Runs on every camera frame: publishes bearing, tracks user motion, updates visible bounds
     * and emits zoom-direction and request-threshold changes.
     */
    private val onCameraMove = object : MapKit.OnCameraMoveListener {
        override fun onCameraMove() {
            doNotUseThisMap?.run {
                val zoom = cameraPosition.zoom
                // Cancel the pending idle job, so that we don't have tight
                // in-a-row calls if we keep on moving the map
                mapIdleDebounceDelay?.cancel()
                _bearing.value = cameraPosition.bearing
                // Trigger an event
                if (!mapMovedByApi) {
                    _mapPositionChanged.value = Event(Unit)
                    lastMapPosition = cameraPosition.target
                    mapIdleForMarkerPosition = null
                    // Any user gesture means the map is no longer centered on the user.
                    mapCenteredOnUserPosition = false
                }
                updateVisibleBounds(projection.visibleRegion.latLngBounds)
                // Compares against the zoom from the previous move callback, since
                // currentZoomLevel is overwritten below: going from 14 to 13.5 gives true, and a
                // following frame still at 13.5 gives false.
                sendWhenChanged(
                    zoom < currentZoomLevel,
                    hasZoomedOut
                ) { zoomedOut ->
                    hasZoomedOut = zoomedOut
                    _isZoomingOutEvent.value = Event(zoomedOut)
                }
                sendWhenChanged(
                    zoom >= zoomLevelToRequestServerOnMove,
                    hasZoomedInEnoughToRequest
                ) { zoomedInEnough ->
                    hasZoomedInEnoughToRequest = zoomedInEnough
                    _isZoomedInEnoughToRequestEvent.value = Event(zoomedInEnough)
                }
                // Must stay after both comparisons, which rely on the previous frame's zoom.
                currentZoomLevel = zoom
                // The map has moved, display the visible markers
                try {
                    // Only ConcurrentModificationException is caught here; other failures from
                    // displayMarkersOnMove propagate.
                    displayMarkersOnMove()
                } catch (e: ConcurrentModificationException) {
                    Timber.d(e)
                }
            }
        }

    }

    /**
     * Returns the tag name sent with marker click tracking. The first matching branch wins, so if
     * one of these types extends another, the earlier branch decides; for example a StopArea with
     * mode M gives "M:area", and unknown types give null.
     */
    internal fun getMapItemMode(item: MapItem): String? = when (item) {
        is RideSharingPark -> Modes.RIDESHARINGPARK.toString()
        is BikeRentalAgency -> Modes.BIKEPARK.toString()
        is BikePark -> Modes.BIKEPARK.toString()
        is ChargingStation -> Modes.PARK.toString()
        is SecureBikePark -> Modes.SECUREBIKEPARK.toString()
        is BikeSharingStation -> Modes.BIKESHARINGSTATION.toString()
        is CarSharingStation -> Modes.CARSHARINGSTATION.toString()
        is RideSharingStation -> Modes.RIDESHARINGSTATION.toString()
        is Park -> Modes.PARK.toString()
        is PointOfSale -> "POINTOFSALE"
        is ParkAndRide -> Modes.PARKANDRIDE.toString()
        is RideSharingAd -> Modes.RIDESHARINGAD.toString()
        is ClusteredLineStopPoint -> item.mode.toString()
        is StopArea -> "${item.mode}:area"
        is FreeFloatingVehicle -> item.mode.toString()
        is PointOfInterest -> "PLACE"
        is StopPoint -> "${item.mode}:stop"
        else -> null
    }

    /**
     * Removes every circle from the map and empties the shared list; circles have no static set to
     * keep.
     */
    private fun removeCircles() {
        circles.forEach { it.remove() }
        circles.clear()
    }

    /**
     * Removes only the polylines whose id is not among the proximity delegate's static shapes,
     * both from the map and from the shared list; with no static shapes, all of them go.
     */
    private fun removeShape() {
        val staticShapesID = proximityMapDelegate.staticShapes().map { it.id }
        polyline.filterNot { it.id in staticShapesID }.forEach { it.remove() }
        polyline.removeAll { it.id !in staticShapesID }
    }

    /**
     * Same rule as removeShape for polygons: static polygons from the proximity delegate stay
     * drawn and stay listed.
     */
    fun removePolygon() {
        val staticPolygonsID = proximityMapDelegate.staticPolygons().map { it.id }
        polygons.filterNot { it.id in staticPolygonsID }.forEach { it.remove() }
        polygons.removeAll { it.id !in staticPolygonsID }
    }

    private fun updateZoomLevelForClusteringDebug(map: MapKit) {
        if (this.isZoomLevelShowEnabled) {
            _mapZoomLevelEvent.value = Event(map.cameraPosition.zoom)
        }
    }

    /**
     * Adds an outlined circle around the position once the map is ready; the caller keeps it.
     */
    internal suspend fun addCircle(position: LatLng, radius: Double, strokeColor: Int): Circle =
        mapDelegate.whenMapIsReady {
            addCircle(CircleOptions().center(position).radius(radius).strokeColor(strokeColor))
        }

    /**
     * Adds a text label at the position once the map is ready; the caller keeps it.
     */
    internal suspend fun addTextMarker(context: Context, position: LatLng, text: String): Marker =
        mapDelegate.whenMapIsReady {
            val icon = BitmapDescriptorFactory.fromBitmap(IconGenerator(context).makeIcon(text))
            // checkNotNull throws IllegalStateException if the map returns no marker.
            checkNotNull(addMarker(MarkerOptions().position(position).icon(icon)))
        }

    /**
     * Leaves static polylines and polygons in place; only circles are cleared in full.
     */
    fun removeDrawables() {
        Timber.d("Removing all drawables from the map.")
        removeShape()
        removePolygon()
        removeCircles()
    }

    /**
     * Draws every zone shape while collecting its points in one bounds builder; when zoomOnShapes
     * is set, the current zoom and target are saved first, then the camera fits the widened bounds
     * with zero padding.
     */
    fun drawZone(zoneShapes: List<ZoneShape>, zoomOnShapes: Boolean) {
        val zoneBoundariesBuilder = LatLngBounds.Builder()
        if (zoomOnShapes) {
            doNotUseThisMap?.let {
                setSavedZoomLevel(it.cameraPosition.zoom)
                setSavedPosition(it.cameraPosition.target)
            }
        }
        // With no map, nothing is drawn and the builder stays empty.
        doNotUseThisMap?.let {
            zoneShapes.forEach { zoneShape ->
                drawZoneShape(it, zoneShape, zoneBoundariesBuilder, circles, polyline, polygons)
            }
        }
        if (zoomOnShapes) {
            // A failing build becomes null, so the camera stays where it is.
            val bounds = runCatching { zoneBoundariesBuilder.build() }.getOrNull()

            if (bounds != null) {
                // Widen the bounds a little before zooming on the shapes
                val newBounds = LatLngBounds(
                bounds.southwest.offsetLongitude(-5.0, -1.05),
                bounds.northeast.offsetLongitude(5.0, 1.05)
                )
                doNotUseThisMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(newBounds, 0))
            }
        }
    }

    /**
     * Tracks the item's mode, centers the camera on the item and enlarges its marker.
     */
    fun mapItemClicked(context: Context, currentMode: HomeViewModel.HomeMode, mapItem: MapItem) {
        tagManager.track { getMapItemMode(mapItem) }
        // Only in AROUND_ME mode is the item position kept for the next idle, which then uses it
        // as lastMapPosition and skips the server request check.
        if (currentMode === HomeViewModel.HomeMode.AROUND_ME) {
            mapIdleForMarkerPosition = mapItem.latLng
        }
        viewModelScope.launch(dispatcherProvider.main) {
            whenMapIsReady {
                mapItem.latLng?.let { this@HomeMapViewModel.animateMapTo(it, null) }
            }
        }
        setCurrentBigMarker(context, mapItem)
    }

    /**
     * Runs only when the favorites delegate reports new places; the flow is collected in
     * viewModelScope with its upstream on IO, while markers are added on Main because the map must
     * be touched there.
     */
    private fun addFavoritePlacesToMap() {
        if (mapFavoritePlaces.hasNewFavoritePlaces) {
            mapFavoritePlaces.favoritePlaceMarkers()
                .onEach { favoritesWithMarkers ->
                    withContext(Dispatchers.Main) {
                        // Places whose marker could not be added, or all of them while no map is
                        // set, are skipped and not recorded.
                        favoritesWithMarkers.forEach { (favoritePlace, markerOptions) ->
                            doNotUseThisMap?.addMarker(markerOptions)?.let { marker ->
                                favoritePlaceMarkers[favoritePlace.id] = marker
                            }
                        }
                    }
                }
                .flowOn(Dispatchers.IO)
                .launchIn(viewModelScope)
        }
    }

    /**
     * Unlike mapItemClicked, this always records the target for the next idle and sends no
     * tracking.
     */
    fun proximityListItemClicked(context: Context, item: ProximityItem) {
        mapIdleForMarkerPosition = item.latLng
        viewModelScope.launch(dispatcherProvider.main) {
            whenMapIsReady {
                item.latLng?.let { animateMapTo(it, null) }
            }
        }
        try {
            // A failing toMapItem conversion is logged and leaves the current big marker
            // unchanged.
            setCurrentBigMarker(context, item.toMapItem())
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    fun proximityZoneItemClicked(context: Context, item: ZoneItem) {
        // Clears the previous non-static drawables before the new zone shapes are drawn. The big
        // marker, which clears them too, is set before the drawing.
        removeDrawables()
        // Only disruption places get a big marker; other zone items just have their shapes drawn
        // and zoomed on.
        if (item is DisruptionPlace) setCurrentBigMarker(context, item.toMapItem())
        drawZone(item.shapes, true)
    }

    /**
     * The when covers both styles, so adding a MapStyle value stops compilation here until it is
     * mapped.
     */
    internal fun setMapStyle(style: MapStyle) {
        val type = when (style) {
            MapStyle.DEFAULT -> MapType.MAP_TYPE_NORMAL
            MapStyle.SATELLITE -> MapType.MAP_TYPE_SATELLITE
        }
        doNotUseThisMap?.setMapType(type)
    }

    override suspend fun animateMapTo(latLng: LatLng?, zoom: Float?) {
        mapDelegate.animateMapTo(latLng, zoom)
    }

    override fun beginListeningToEvents(scope: CoroutineScope, visibleBounds: LatLngBounds) {
        aroundMeMapDelegate.beginListeningToEvents(scope, visibleBounds)
    }

    override fun cleanup() {}

    override fun resetCurrentZoomLevel() {
        mapDelegate.resetCurrentZoomLevel()
    }

    override fun emitToMap(viewModel: HomeMapViewModel, fragmentContext : Context) {
        proximityMapDelegate.emitToMap(viewModel, fragmentContext)
    }

    /**
     * Empties the delegates' shared collections, then lets each delegate clean up before the base
     * class.
     */
    public override fun onCleared() {
        markers.clear()
        markerOptions.clear()
        polyline.clear()
        circles.clear()
        polygons.clear()
        aroundMeMapDelegate.cleanup()
        mapDelegate.onCleared()
        proximityMapDelegate.cleanup()
        super.onCleared()
    }

    /**
     * Order matters: the map delegate receives the map first, the around-me delegate is
     * initialized against it, and only then are listeners installed through setOptions.
     */
    override fun onMapReady(map: MapKit) {
        mapDelegate.onMapReady(map)
        aroundMeMapDelegate.initMap(mapDelegate)
        map.setOptions()
    }

    /**
     * Installs every map listener, sets compass and rotation from the network setting and adds
     * favorite place markers last.
     */
    override fun MapKit.setOptions() {
        setOnCameraMoveStartedListener(onCameraMoveStarted)
        setOnCameraMoveListener(onCameraMove)
        setOnCameraIdleListener(onCameraIdle)
        setOnMapClickListener(object : MapKit.OnMapClickListener {
            override fun onMapClick(latLng: LatLng) { _mapClicked.value = Event(latLng) }
        })
        // Posts Loading, starts geocoding the point, and meanwhile animates straight to the
        // clicked point at the current zoom; once geocoding ends the camera moves again to the
        // geocoded position, which is then posted as Data.
        setOnMapLongClickListener(object : MapKit.OnMapLongClickListener { override fun onMapLongClick(latLng: LatLng) {
            _mapLongClicked.postValue(Event(MapLongClickedEvent.Loading))
            viewModelScope.launch {
                val result = getPositionFromGeocoder(latLng)
                animateMapTo(result, null)
                _mapLongClicked.postValue(Event(MapLongClickedEvent.Data(result)))
            }
            animateCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition.fromLatLngZoom(latLng, cameraPosition.zoom)
                )
            )
        } })
        // Finds the item by scanning markers for an equal marker and looking its key up in items;
        // returning false for markers outside that map leaves the click unhandled.
        setOnMarkerClickListener(object : MapKit.OnMarkerClickListener { override fun onMarkerClick(marker: Marker): Boolean {
            val clickedItem = markers.entries.firstOrNull { it.value == marker }?.let { items[it.key] }
            clickedItem?.let { _markerClicked.value = Event(it) }
            return clickedItem != null
        } })
        // A tag that implements PolygonClickListener is run first; the click event is posted for
        // every polygon either way.
        setOnPolygonClickListener(object : MapKit.OnPolygonClickListener { override fun onPolygonClick(polygon: Polygon) {
            Timber.d("Clicked on Polygon listener with tag : ${polygon.tag}")
            (polygon.tag as? PolygonClickListener)?.onClick()
            _polygonClicked.postValue(Event(polygon))
        } })
        // Both settings follow the same network check.
        uiSettings.isRotateGesturesEnabled = appNetworkManager.network.shouldDisplayCompass()
        uiSettings.isCompassEnabled = appNetworkManager.network.shouldDisplayCompass()
        addFavoritePlacesToMap()
    }

    override fun initMap(mapDelegate: IMapKitViewModelDelegate) {
        aroundMeMapDelegate.initMap(mapDelegate)
    }

    override fun onModeChange(scope: CoroutineScope, mode: HomeViewModel.HomeMode) {
        aroundMeMapDelegate.onModeChange(scope, mode)
    }

    override suspend fun <R> whenMapIsReady(block: suspend MapKit.(MapKit) -> R): R =
        mapDelegate.whenMapIsReady(block)

    override fun onAroundMeModeChanged(mode: HomeViewModel.HomeMode, viewModel: HomeMapViewModel) {
        proximityMapDelegate.onAroundMeModeChanged(mode, viewModel)
    }

    override val currentGeocodedPosition
        get() = proximityMapDelegate.currentGeocodedPosition

    override fun setSavedPosition(position: LatLng?) {
        mapDelegate.setSavedPosition(position)
    }

    override fun setSavedZoomLevel(zoomLevel: Float?) {
        mapDelegate.setSavedZoomLevel(zoomLevel)
    }

    override fun mapSettled(where: LatLng) {
        proximityMapDelegate.mapSettled(where)
    }

    /**
     * Runs on Default to get the position; the animation switches to the main dispatcher and is
     * skipped when no position is known. Tracking and the exact location request happen either
     * way, after the animation call returns.
     */
    fun animateToUserPosition(): Job = viewModelScope.launch(Dispatchers.Default) {
        val userPosition = mapDelegate.locationClient.getLastOrNetworkPosition()
        withContext(dispatcherProvider.main) {
            userPosition?.let {
                animateMapTo(it, null)
            }
        }
        tagManager.track { "USER_POSITION" }
        mapDelegate.locationClient.requestExactLocation()
    }

    override fun displayMarkers() = aroundMeMapDelegate.displayMarkers()

    override fun displayMarkersOnMove() = aroundMeMapDelegate.displayMarkersOnMove()

    /**
     * Runs in viewModelScope so setCategory can suspend; the list overload below works
     * synchronously instead.
     */
    fun filterMapFromCategoryChange(category: ProximityFilters.Category) {
        viewModelScope.launch {
            with(aroundMeMapDelegate.filteringDelegate) {
                setCategory(category)
                finishFiltering()
            }
        }
    }

    /**
     * Marker errors after a filter change are logged and swallowed.
     */
    private fun finishFiltering() {
        try {
            displayMarkers()
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    internal fun filterMapFromCategoryChange(categoryList: List<ProximityFilters>) {
        with(aroundMeMapDelegate.filteringDelegate) {
            setFilters(categoryList)
            finishFiltering()
        }
    }

    /**
     * Redraws the markers when the screen resumes, logging any failure.
     */
    fun resume() {
        viewModelScope.launch {
            try {
                aroundMeMapDelegate.displayMarkers()
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }

    /**
     * The properties and methods below forward to the around-me delegate, which owns items,
     * markers, filters and clusters.
     */
    override val filteringDelegate: MapFilteringDelegate
        get() = aroundMeMapDelegate.filteringDelegate

    override val markerOptions: MutableList<Pair<MapItem, MarkerOptions>> get() = aroundMeMapDelegate.markerOptions

    /**
     * Gives the quadtree item count in the visible bounds as text: "NotFound" without a cluster
     * delegate, quadtree or result, and "Error" on any exception, including a null map.
     */
    val itemsInBounds: String
        get() = try {
            if (aroundMeMapDelegate is AroundMeMapClusterDelegate) {
                val quadTree = aroundMeMapDelegate.quadTree
                if (quadTree != null) {
                    val list =
                        quadTree.intersect(doNotUseThisMap!!.projection.visibleRegion.latLngBounds.toBoundingBox())
                    if (list != null) {
                        val i = list.size
                        i.toString()
                    } else {
                        "NotFound"
                    }
                } else "NotFound"
            } else {
                "NotFound"
            }
        } catch (e: Exception) {
            "Error"
        }

    override fun getMarkerSizeFromItem(item: MapItem): Int = aroundMeMapDelegate.getMarkerSizeFromItem(item)

    override val loading: LiveData<Boolean>
        get() = aroundMeMapDelegate.loading

    override val zoomLevelToRequestServerOnMove: Float
        get() = aroundMeMapDelegate.zoomLevelToRequestServerOnMove

    override val markers: LinkedHashMap<String, Marker>
        get() = aroundMeMapDelegate.markers

    override fun addItem(item: MapItem) = aroundMeMapDelegate.addItem(item)

    override fun addMarker(item: MapItem): Marker? = aroundMeMapDelegate.addMarker(item)

    override val items: MutableMap<String, MapItem>
        get() = aroundMeMapDelegate.items

    override fun getDataFromBounds(scope: CoroutineScope, bounds: LatLngBounds, context: ProximityContext) {
        aroundMeMapDelegate.getDataFromBounds(scope, bounds, context)
    }

    /**
     * Enlarges one item's marker. Nothing changes when the item is already the big marker or is a
     * favorite place; errors are logged at debug level.
     */
    private fun setCurrentBigMarker(context: Context, item: MapItem) {
        try {
            val id = item.id

            val itemWithMarker = this.currentBigMarker
            val currentBigMarkerId = itemWithMarker?.let { it.first.id }

            if (id != currentBigMarkerId && item !is FavoritePlace) {
                item.markerType = MapItem.MarkerType.FULL
                // Reuses an existing marker by item id, otherwise adds the item and its marker and
                // records that marker under the id.
                val marker = markers[item.id]?.let {
                    it
                } ?: run {
                    aroundMeMapDelegate.addItem(item)
                    aroundMeMapDelegate.addMarker(item)
                        ?.apply { markers[item.id] = this }
                }
                // The previous big marker must be shrunk before the new one is stored, since reset
                // reads and then clears currentBigMarker; drawables are cleared too.
                resetCurrentBigMarker()
                removeDrawables()
                marker?.let { marker ->
                    marker.zIndex = 1f
                    this.currentBigMarker = (item to marker)
                    val brand = item.brand
                    // Icon source, in priority order: operator brand, point-of-interest category,
                    // mode icon URL or mode, then icon and color resources. Each grows from 1x to
                    // 2x.
                    when {
                        brand != null -> {
                            val shouldDisplayBorder = item.shouldHaveBorder(context)
                            mapDelegate.animateMarkerItemSize(
                                brand, shouldDisplayBorder,
                                iconSize = getMarkerSizeFromItem(item),
                                marker = marker,
                                fromToValues = 1f to 2f
                            )
                        }

                        item is AroundMeItem.HasPoi -> mapDelegate.animateMarkerItemSize(item.poi, getMarkerSizeFromItem(item), marker, 1f to 2f)

                        item is AroundMeItem.Modded -> {
                            item.modeImageName?.let { url ->
                                val urlToModify = url.getModeIconUrl()

                                mapDelegate.animateMarkerItemSize(urlToModify, getMarkerSizeFromItem(item), marker, 1f to 2f)
                            } ?: run { mapDelegate.animateMarkerItemSize(item.mode, getMarkerSizeFromItem(item), marker, 1f to 2f) }
                        }

                        else -> mapDelegate.animateMarkerItemSize(getMarkerSizeFromItem(item), item.iconRes, item.colorRes, marker, 1f to 2f)
                    }
                }
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    /**
     * Stored on the around-me delegate, so both classes read the same selection.
     */
    override var currentBigMarker: Pair<MapItem, Marker>?
        get() = aroundMeMapDelegate.currentBigMarker
        set(value) {
            aroundMeMapDelegate.currentBigMarker = value
        }

    /**
     * Shrinks the current big marker from 2x back to 1x, removes the custom position pin and
     * clears the selection; with no selection only the pin is removed.
     */
    private fun resetCurrentBigMarker() {
        this.currentBigMarker?.let { (item, marker) ->
            // Reset marker size
            marker.zIndex = 0f
            item.animateIconSize(mapDelegate, marker, 2f to 1f) { getMarkerSizeFromItem(it) }
        }
        customPositionMarker?.remove()
        customPositionMarker = null
        this.currentBigMarker = null
    }

    fun resetBigMarker() {
        resetCurrentBigMarker()
    }

    override fun updateVisibleBounds(visibleBounds: LatLngBounds) = aroundMeMapDelegate.updateVisibleBounds(visibleBounds)

    override fun initMapData(scope: CoroutineScope, mapDelegate: IMapKitViewModelDelegate, visibleBounds: LatLngBounds): Boolean = aroundMeMapDelegate.initMapData(scope, mapDelegate, visibleBounds)

    /**
     * Decodes the encoded shape string with MapTools.decode and draws it as one line, which lands
     * in the shared polyline list and so is removed later by removeShape.
     */
    fun drawShape(shape: String, color: Int) {
        Timber.d("Drawing a shape on the map")
        val points = ArrayList<LatLng>()
        val list = MapTools.decode(shape)
        points.addAll(list.toList())
        doNotUseThisMap?.let { drawZoneShape.drawLine(it, polyline, points, color) }
    }

    /**
     * Drawables live on the map delegate, so the remove methods here and drawZoneShape work on the
     * same lists.
     */
    override var polygons: MutableList<Polygon>
        get() = mapDelegate.polygons
        set(value) {
            mapDelegate.polygons = value
        }
    override val polyline: MutableList<Polyline> get() = mapDelegate.polyline
    override val circles: MutableList<Circle> get() = mapDelegate.circles

    /**
     * Static shapes and polygons come from the proximity delegate and are never removed by
     * removeShape or removePolygon.
     */
    override fun allowsDrawingNewBrandPolygons(): Boolean = proximityMapDelegate.allowsDrawingNewBrandPolygons()

    override fun staticPolygons(): List<Polygon> = proximityMapDelegate.staticPolygons()

    override fun staticShapes(): List<Polyline> = proximityMapDelegate.staticShapes()
    /**
     * These icon and animation overloads forward to the map delegate with every argument
     * unchanged.
     */
    override fun getBitmapDescriptor(
        brand: AppNetwork.Operator,
        brandInPinIcon: Boolean,
        iconSize: Int?,
        onBitmapRetrieved: (String, BitmapDescriptor) -> Unit
    ): BitmapDescriptor {
        return mapDelegate.getBitmapDescriptor(brand, brandInPinIcon, iconSize, onBitmapRetrieved)
    }

    override fun animateMarkerItemSize(
        brand: AppNetwork.Operator,
        brandInPinIcon: Boolean,
        counter: Int?,
        iconSize: Int,
        marker: Marker,
        fromToValues: Pair<Float, Float>,
        duration: Int,
        interpolator: BaseInterpolator
    ) {
        mapDelegate.animateMarkerItemSize(
            brand, brandInPinIcon, counter, iconSize, marker, fromToValues,
            duration, interpolator
        )
    }

    override fun getBitmapDescriptor(
        poi: PointOfInterestSubCategory,
        iconSize: Int?,
    ): BitmapDescriptor {
        return mapDelegate.getBitmapDescriptor(poi, iconSize)
    }

    override fun animateMarkerItemSize(
        poi: PointOfInterestSubCategory,
        iconSize: Int,
        marker: Marker,
        fromToValues: Pair<Float, Float>,
        duration: Int,
        interpolator: BaseInterpolator
    ) {
        mapDelegate.animateMarkerItemSize(poi, iconSize, marker, fromToValues, duration, interpolator)
    }

    override fun getBitmapDescriptor(
        mode: Modes,
        iconSize: Int?,
    ): BitmapDescriptor {
        return mapDelegate.getBitmapDescriptor(mode, iconSize)
    }

    override fun animateMarkerItemSize(
        mode: Modes,
        iconSize: Int,
        marker: Marker,
        fromToValues: Pair<Float, Float>,
        duration: Int,
        interpolator: BaseInterpolator
    ) {
        mapDelegate.animateMarkerItemSize(mode, iconSize, marker, fromToValues, duration, interpolator)
    }

    override fun getBitmapDescriptor(
        url: String,
        iconSize: Int?,
        onBitmapRetrieved: (String, BitmapDescriptor) -> Unit
    ): BitmapDescriptor {
        return mapDelegate.getBitmapDescriptor(url, iconSize, onBitmapRetrieved)
    }

    override fun animateMarkerItemSize(
        url: String,
        iconSize: Int,
        marker: Marker,
        fromToValues: Pair<Float, Float>,
        duration: Int,
        interpolator: BaseInterpolator
    ) {
        mapDelegate.animateMarkerItemSize(url, iconSize, marker, fromToValues, duration, interpolator)
    }

    override fun getBitmapDescriptor(iconSize: Int?, iconRes: Int, colorRes: Int): BitmapDescriptor {
        return mapDelegate.getBitmapDescriptor(iconSize, iconRes, colorRes)
    }

    override fun animateMarkerItemSize(
        iconSize: Int,
        iconRes: Int,
        colorRes: Int,
        marker: Marker,
        fromToValues: Pair<Float, Float>,
        duration: Int,
        interpolator: BaseInterpolator
    ) {
        mapDelegate.animateMarkerItemSize(iconSize, iconRes, colorRes, marker, fromToValues, duration, interpolator)
    }

    /**
     * True only when the availability check returns SUCCESS.
     */
    fun hasPlayService(context: Context): Boolean = apiAvailability.areServicesAvailable(context) == ConnectionResult.SUCCESS

    fun listenToMapOptionsChanges(fragmentContext: Context) {
        proximityMapDelegate.emitToMap(this, fragmentContext)
    }

    override suspend fun addMarker(markerOption: MarkerOptions): Marker? {
        return mapDelegate.addMarker(markerOption)
    }

    /**
     * Null until onMapReady has passed a map to the map delegate.
     */
    override val doNotUseThisMap: MapKit? get() = mapDelegate.doNotUseThisMap

    override suspend fun moveMapTo(latLng: LatLng?, zoom: Float?): Unit = mapDelegate.moveMapTo(latLng, zoom)

    override fun moveMapTo(map: MapKit, latLng: LatLng, zoom: Float?) = mapDelegate.moveMapTo(map, latLng, zoom)

    override fun moveMapTo(map: MapKit, bounds: LatLngBounds, padding: Int) = mapDelegate.moveMapTo(map, bounds, padding)

    override val operatorIconsStack: Set<String> get() = mapDelegate.operatorIconsStack

    override val customIconsStack: Set<String> get() = mapDelegate.customIconsStack

    override var hasLocation: Boolean
        get() = mapDelegate.hasLocation
        set(value) {
            mapDelegate.hasLocation = value
        }

    override val locationClient: FusedLocationClient get() = mapDelegate.locationClient

    override val savedPosition: LatLng? get() = mapDelegate.savedPosition

    override val savedZoomLevel: Float? get() = mapDelegate.savedZoomLevel

    /**
     * Stored on the map delegate; onCameraMoveStarted writes it and onCameraMove reads it.
     */
    override var mapMovedByApi: Boolean
        get() = mapDelegate.mapMovedByApi
        set(value) {
            mapDelegate.mapMovedByApi = value
        }

    override fun setMapPadding(
        map: MapKit,
        paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int
    ) {
        mapDelegate.setMapPadding(map, paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    /**
     * Applies the padding, then, if asked and a last position is known, jumps back to that
     * position at the current zoom so the visible center stays put.
     */
    fun setMapPadding(
        shouldMoveCamera: Boolean,
        left: Int, top: Int, right: Int, bot: Int
    ) {
        doNotUseThisMap?.let { map ->
            setMapPadding(map, left, top, right, bot)
            if (shouldMoveCamera)
                lastMapPosition?.let {
                    moveMapTo(map, it, currentZoomLevel)
                }
        }
    }

    /**
     * Asks for at most one address and falls back to the clicked coordinates when none is found.
     */
    internal suspend fun getPositionFromGeocoder(mapsLatLng: LatLng): LatLng {
        val addressResult = geocoder.getFromLocationSuspending(mapsLatLng.latitude, mapsLatLng.longitude, 1)
        val address = addressResult.firstOrNull()

        return LatLng(
            address?.latitude ?: mapsLatLng.latitude,
            address?.longitude ?: mapsLatLng.longitude
        )
    }

    /**
     * Adds a primary-tinted pin of 38 by 38 dp whose anchor (0.5, 1) puts the bottom middle of the
     * icon on the position.
     */
    fun setCustomPositionMarker(position: LatLng, context: Context) {
        doNotUseThisMap?.let { map ->
            val poiIcon = MarkerOptions().apply {
                position(position)
                anchor(0.5f, 1f)
            }
            val bitmap = context.getCompatDrawable(com.calberio.design.R.drawable.ic_poi_white_24dp)?.let {
                DrawableCompat.setTintList(it, context.getThemeColorStateList(androidx.appcompat.R.attr.colorPrimary))
                it.toBitmap(context.dp2px(38), context.dp2px(38))
            }
            map.addMarker(poiIcon.icon(BitmapDescriptorFactory.fromBitmap(bitmap!!)))?.let { marker ->
                customPositionMarker = marker
            }
        }
    }

    /**
     * Represents long-click events on the Map
     */
    sealed interface MapLongClickedEvent {
        object Loading : MapLongClickedEvent

        data class Data(
            val data: LatLng
        ) : MapLongClickedEvent
    }

    companion object
}

/**
 * Debug builds read ClusteringEnabled(context) and toast the result; release builds always return
 * false.
 */
private fun hasClusteringValue(context: Context): Boolean = if (BuildConfig.DEBUG) ClusteringEnabled(context)().also {
    Toast.makeText(
        context,
        if (it) R.string.map_clustering_enabled else R.string.map_clustering_disabled,
        Toast.LENGTH_SHORT
    ).show()
} else {
    false
}

/**
 * Release builds always return false; debug builds read ZoomLevelShowEnabled(context).
 */
private fun isZoomLevelShowEnabledValue(
    context: Context
): Boolean = if (BuildConfig.DEBUG) ZoomLevelShowEnabled(context)() else false
