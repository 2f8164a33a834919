/*
 * Loads map options, derives the map style, active layer and operator layer from them, and keeps
 * the map drawables in step with those choices. A single options state flow feeds every derived
 * flow. The operator layer fetches brand service zone polygons, the walk-radius layer draws two
 * labelled circles around the user, and each settled map position is reverse-geocoded off the main
 * thread. Nothing is collected until emitToMap starts the collectors in the view model's scope.
 * cleanup removes the walk circles and labels so the next draw creates them again.
 */
package com.calberio.homearoundme.ui.home.search

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.content.Context
import android.location.Address
import android.util.Property
import androidx.lifecycle.viewModelScope
import com.dropbox.android.external.store4.StoreResponse
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.getOrElse
import com.calberio.core.utilities.option.isNone
import com.calberio.core.utilities.option.none
import com.calberio.core.utilities.option.requireData
import com.calberio.core.utilities.option.some
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.zones.BrandServicePolygons
import com.calberio.homearoundme.domain.GetBrandServiceZonesUseCase
import com.calberio.homearoundme.domain.aroundme.v2.FetchAroundMeOptionsUseCase
import com.calberio.homearoundme.ui.aroundme.v2.keepOnlyData
import com.calberio.homearoundme.ui.home.HomeMapViewModel
import com.calberio.homearoundme.ui.home.HomeViewModel
import com.calberio.location.model.Location
import com.calberio.maps.model.Circle
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.Marker
import com.calberio.maps.model.Polygon
import com.calberio.maps.model.Polyline
import com.calberio.model.feature.homearoundme.v2.MapLayer
import com.calberio.model.feature.homearoundme.v2.MapOptions
import com.calberio.model.feature.homearoundme.v2.MapStyle
import com.calberio.core.utilities.option.orNull
import com.calberio.sdk.result.Event
import com.`is`.android.sharedextensions.offsetLatitudeExact
import com.`is`.android.tools.ISGeocoder
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ProximityV2MapDelegate(
    private val brandServiceZones: GetBrandServiceZonesUseCase,
    private val locationClient: FusedLocationClient,
    private val fetchAroundMeOptionsUseCase: FetchAroundMeOptionsUseCase,
    internal val geocoder: ISGeocoder,
) : ProximityMapDelegate {
    companion object

    /**
     * Single source of state: it stays none until the fetch started in emitToMap delivers options,
     * and every derived flow below recomputes from it.
     */
    private val _mapOptions = MutableStateFlow<Option<MapOptions>>(none())

    /**
     * Each inner flow emits exactly once, so flatMapLatest works here as a plain mapping: none
     * stays none, and loaded options yield their appearance style.
     */
    private val _mapStyle: Flow<Option<MapStyle>> = _mapOptions.flatMapLatest {
        flow {
            if (it.isNone) {
                emit(none())
            } else {
                emit(Option.Some(it.requireData().mapAppearanceStyle()))
            }
        }
    }

    private val _mapLayer: Flow<Option<MapLayer>> = _mapOptions.flatMapLatest {
        flow {
            if (it.isNone) {
                emit(none())
            } else {
                // A null active layer becomes none, so mapWalkCircle drops that state and draws
                // nothing.
                emit(it.requireData().activeLayer()?.let { layer -> Option.Some(layer) } ?: none())
            }
        }
    }

    /**
     * A flow which emits the operator associated with the selected layer, only if it is an operator layer.
     */
    private val _mapOperatorLayer: Flow<Option<String?>> = _mapOptions.flatMapLatest {
        flow {
            if (it.isNone) {
                emit(none())
            } else {
                // The operator may be null inside Some, so Some(null) means options are loaded but
                // the active layer has no operator.
                emit(Option.Some(it.requireData().activeOperatorLayer()))
            }
        }
    }

    /**
     * Starts as an unconsumed false event; emitToMap consumes it once through contentIfNotHandled
     * and clears drawables only on true.
     */
    private val _triggerClearDrawables = MutableStateFlow(Event(false))

    private val _visibleOperatorZones = _mapOperatorLayer
        .flatMapLatest {
            // getOrElse collapses both none and Some(null) to null, so the first branch handles
            // every case where no operator is active.
            val data = it.getOrElse { null }
            when {
                // The operator layer is not active
                data == null -> {
                    // Remove all polygons from the map, if there are any
                    val shouldEmit = polysToKeep.isNotEmpty()
                    // The map is cleared only when polygons were actually kept. For example, two
                    // null values in a row clear once: the second value finds the list already
                    // empty and raises no event.
                    polysToKeep = emptyList()
                    if (shouldEmit) {
                        _triggerClearDrawables.value = Event(true)
                    }
                    // An empty flow emits no zones, and keepOnlyData leaves only data responses
                    // for PolygonsUpdate.
                    flowOf<StoreResponse<BrandServicePolygons>>()
                }
                // The layer is related to an operator
                !it.isNone && it.requireData() != null ->
                    brandServiceZones(it.requireData()!!)
                // The layer is not related to an operator
                else ->
                    flowOf<StoreResponse<BrandServicePolygons>>()
            }
        }.keepOnlyData()

    /**
     * Seeded at construction with the last known position, which may be null; mapSettled replaces
     * it with a new event on each settle.
     */
    private val _mapPositionStableEvent = MutableStateFlow(Event(locationClient.getFastLastOrNetworkPosition()))

    /**
     * Consuming the event yields null once it is handled or when the location is null. The
     * geocoder asks for at most one result, and firstOrNull turns an empty list into null.
     */
    private val _currentGeocodedPosition = _mapPositionStableEvent.map { event ->
        event.contentIfNotHandled?.let { location ->
            geocoder.getFromLocation(location.latitude, location.longitude, 1).firstOrNull()
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Holds the polygons reported by staticPolygons; the operator-zone flow empties it when no
     * operator layer is active.
     */
    internal var polysToKeep = emptyList<Polygon>()

    override val currentGeocodedPosition: Flow<Address?>
        get() = _currentGeocodedPosition

    /**
     * @param context a Context
     * @param enable whether the walk radius circles are shown
     * @param style the map style the currently picked layer requires
     * @param position if null, the last registered position will be used.
     *                 If non-null, the walk radius will tween from the last position to the new one.
     */
    internal fun drawWalkCircleRadius(context: Context, enable: Boolean, style: MapStyle, position: LatLng?, viewModel: HomeMapViewModel) {
        val resources = context.resources

        // The two labels format the same string resource with 5 and 15; they pair with the radii
        // 333.0 and 1000.0 below.
        val closeWalkTimeText: String = resources.getString(R.string.proximity_v3_walk_time_radius, 5)
        val largeWalkTimeText: String = context.resources.getString(R.string.proximity_v3_walk_time_radius, 15)
        // Disabling the layer or changing style removes both circles and labels, so the creation
        // branch rebuilds them with the new stroke color. lastStyle starts null, so the first call
        // always enters this branch while the maps are still empty.
        if (!enable || style != lastStyle) {
            walkCircles["walk_radius_close"]?.remove()
            walkCircles.remove("walk_radius_close")

            walkMarkers["walk_radius_close"]?.remove()
            walkMarkers.remove("walk_radius_close")

            walkCircles["walk_radius_large"]?.remove()
            walkCircles.remove("walk_radius_large")

            walkMarkers["walk_radius_large"]?.remove()
            walkMarkers.remove("walk_radius_large")
        }

        if (enable) {
            // With no explicit position and no last known one, the method returns early and
            // lastStyle keeps its old value.
            val position = position ?: locationClient.getFastLastOrNetworkPosition() ?: return
            // DEFAULT strokes in opaque black and SATELLITE in opaque white.
            val fillColor = when (style) {
                MapStyle.DEFAULT -> 0xFF000000.toInt()
                MapStyle.SATELLITE -> 0xFFFFFFFF.toInt()
            }

            makeWalkRadiusCircle(
                context, viewModel, position,
                radius = 333.0, text = closeWalkTimeText, tag = "walk_radius_close",
                strokeColor = fillColor
            )
            makeWalkRadiusCircle(
                context, viewModel, position,
                radius = 1000.0, text = largeWalkTimeText, tag = "walk_radius_large",
                strokeColor = fillColor
            )
        }
        // Remembered so the next call can tell whether the style changed and the circles must be
        // recreated.
        lastStyle = style
    }

    /**
     * Creates the circle and its label on first use, otherwise animates the existing ones to [position].
     */
    private fun makeWalkRadiusCircle(
        context: Context,
        viewModel: HomeMapViewModel,
        position: LatLng,
        radius: Double,
        text: String,
        tag: String,
        strokeColor: Int,
    ) {
        val circle = walkCircles[tag]
        if (circle == null) {
            // Creation is asynchronous, and the map entries are set only after both the circle and
            // the label have been added.
            viewModel.viewModelScope.launch {
                val newCircle = viewModel.addCircle(position, radius, strokeColor)
                // The label sits north of the centre, offset by the radius plus 15: for the close
                // circle 333.0 + 15 = 348.0.
                val newMarker = viewModel.addTextMarker(context, position.offsetLatitudeExact(radius + 15), text)
                walkCircles[tag] = newCircle
                walkMarkers[tag] = newMarker
            }
        } else {
            // Without a stored label, neither the label nor the circle is animated.
            val icon = walkMarkers[tag] ?: return

            val evaluator = LatLngEvaluator()
            // Property.of looks up the named getter and setter by reflection, and ObjectAnimator
            // then calls the setter on every frame with values from LatLngEvaluator.
            val markerPosition = Property.of(Marker::class.java, LatLng::class.java, "position")
            val circleCenter = Property.of(Circle::class.java, LatLng::class.java, "center")

            // Given only an end value, ObjectAnimator reads the start value from the getter. Both
            // animations last 1000 ms and run together, so the label and the circle move in step.
            val setter = ObjectAnimator.ofObject(icon, markerPosition, evaluator, position.offsetLatitudeExact(radius + 15)).apply {
                duration = 1000L
            }
            val animator = ObjectAnimator.ofObject(circle, circleCenter, evaluator, position).apply {
                duration = 1000L
            }
            val set = AnimatorSet()
            set.playTogether(setter, animator)
            set.start()
        }
    }

    /**
     * Keyed by the two walk-radius tags, filled from launched coroutines and read by the drawing
     * code and cleanup.
     */
    internal val walkMarkers = ConcurrentHashMap<String, Marker>()
    internal val walkCircles = ConcurrentHashMap<String, Circle>()

    /**
     * @param scope will scope the [locationClient.getLocationFlow] call for its stateIn() impl.
     */
    private fun mapWalkCircle(scope: CoroutineScope): Flow<Triple<MapStyle, MapLayer, Location?>> {
        // Combining the flows gives us the following state
        // - the desired style (esp. standard vs satellite)
        // - the desired layer
        // - location (for setting the starting position of the walk radius pin)
        return combine(
            _mapStyle, // desired map style
            _mapLayer, // desired layer
            locationClient.getLocationFlow(true).stateIn(scope, SharingStarted.WhileSubscribed(5000), null)
        ) { style, layer, location ->
            Triple(style, layer, location)
        }.flatMapLatest { (style, layer, location) ->
            if (style.isNone || layer.isNone) {
                // combine emits on every change of style, layer or location, and this filter holds
                // back drawing until the options supply both a style and an active layer.
                emptyFlow()
            } else {
                // The location can still be null here; drawWalkCircleRadius then falls back to the
                // client's last known position.
                flowOf(Triple(style.requireData(), layer.requireData(), location))
            }
        }
    }

    /**
     * Compared in drawWalkCircleRadius to detect a style change.
     */
    private var lastStyle: MapStyle? = null

    override fun staticShapes(): List<Polyline> {
        return emptyList()
    }

    /**
     * Removes every label and circle from the map before emptying both maps, so the next draw
     * recreates them; lastStyle is left unchanged.
     */
    override fun cleanup() {
        walkMarkers.forEach { (_, circles) -> circles.remove() }
        walkCircles.forEach { (_, circles) -> circles.remove() }
        walkMarkers.clear()
        walkCircles.clear()
    }

    class LatLngEvaluator : TypeEvaluator<LatLng> {
        /**
         * Interpolates each coordinate linearly. For example, from (0, 0) to (10, 20) at fraction
         * 0.5 it gives (5, 10).
         */
        override fun evaluate(fraction: Float, startValue: LatLng, endValue: LatLng): LatLng {
            return LatLng(
                startValue.latitude + (endValue.latitude - startValue.latitude) * fraction,
                startValue.longitude + (endValue.longitude - startValue.longitude) * fraction
            )
        }

    }

    /**
     * Each call launches a new set of collectors in viewModelScope, and all of them live as long
     * as that scope.
     */
    override fun emitToMap(viewModel: HomeMapViewModel, fragmentContext: Context) {
        // Every data result replaces the options and drives all the derived flows.
        fetchAroundMeOptionsUseCase()
            .keepOnlyData()
            .onEach { options ->
                _mapOptions.value = options.some()
            }
            .launchIn(viewModel.viewModelScope)

        // emitFilters also receives the initial none value.
        _mapOptions
            .onEach { emitFilters(viewModel, it) }
            .launchIn(viewModel.viewModelScope)

        // Sets the map style only when one is present.
        _mapStyle
            .onEach { it.orNull()?.let { style -> viewModel.setMapStyle(style) } }
            .launchIn(viewModel.viewModelScope)

        // The launched coroutine supplies the scope that shares the location flow. stateIn(this)
        // suspends until the first combined state arrives, then each state redraws the circles.
        viewModel.viewModelScope.launch {
            mapWalkCircle(this)
                .stateIn(this)
                .onEach { (style, layer, location) ->
                    drawWalkCircleRadius(
                        fragmentContext,
                        layer == MapLayer.WALKRADIUS,
                        style,
                        location?.let { LatLng(it.latitude, it.longitude) },
                        viewModel
                    )
                }
                .launchIn(this)
        }

        // A new PolygonsUpdate, given this delegate, handles each zones emission.
        _visibleOperatorZones
            .onEach { zones -> PolygonsUpdate(viewModel, this@ProximityV2MapDelegate, fragmentContext)(zones) }
            .launchIn(viewModel.viewModelScope)

        _triggerClearDrawables
            .onEach {
                // Consuming the event means each true value triggers removeDrawables once.
                if (it.contentIfNotHandled == true) {
                    viewModel.removeDrawables()
                }
            }.launchIn(viewModel.viewModelScope)
    }


    override fun allowsDrawingNewBrandPolygons(): Boolean {
        return false
    }

    override fun mapSettled(where: LatLng) {
        // Each settle is wrapped in a new Event, which the geocoding flow consumes.
        _mapPositionStableEvent.value = Event(where)
    }

    override fun onAroundMeModeChanged(mode: HomeViewModel.HomeMode, viewModel: HomeMapViewModel) {

    }

    override fun staticPolygons(): List<Polygon> {
        // Returns the current list, which is empty whenever no operator layer is active.
        return polysToKeep
    }
}
