/*
 * Shows a bus line's route, stops and live vehicles on a map, and exposes loading, error,
 * countdown and direction state as LiveData. initLine stores the line's id, colour and mode once,
 * then fetches stops and vehicles in parallel; drawing waits on whenMapIsReady from the map
 * delegate. destinationIndex picks the outward (0) or return (1) direction for both stops and
 * vehicles, and changeDirection flips it. startVehicleRefresh re-requests vehicles every
 * REFRESH_TIMER ms until an error or a failed vehicle call stops it, and stopVehicleRefresh
 * cancels it. initLine must succeed first, since the lateinit fields it sets are read by every
 * other path.
 */
package com.`is`.android.views.schedules.realtime

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.R as CoreR
import com.calberio.core.data.transport.DrawableParameters
import com.calberio.core.data.transport.getColorRes
import com.calberio.core.data.transport.getDrawable
import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.core.util.coroutines.task
import com.calberio.core.util.map.IMapKitViewModelDelegate
import com.calberio.core.util.map.MapKitViewModelDelegate
import com.calberio.design.R as DesignR
import com.calberio.log.Timber
import com.calberio.maps.CameraUpdateFactory
import com.calberio.maps.MapKit
import com.calberio.maps.OnMapReadyCallback
import com.calberio.maps.model.BitmapDescriptorFactory
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.LatLngBounds
import com.calberio.maps.model.Marker
import com.calberio.maps.model.MarkerOptions
import com.calberio.maps.model.Polyline
import com.calberio.maps.model.PolylineOptions
import com.calberio.model.core.data.transport.Modes
import com.calberio.sdk.result.Event
import com.`is`.android.R
import com.`is`.android.data.line.model.LineStop
import com.`is`.android.data.line.model.LineStops
import com.`is`.android.data.line.model.LineVehicle
import com.`is`.android.domain.usecases.realtime.GetBusLineRealTimeUseCase
import com.`is`.android.domain.usecases.realtime.GetBusLineStopsUseCase
import com.`is`.android.sharedextensions.createScaledBitmap
import com.`is`.android.sharedextensions.dp2px
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.sharedextensions.getCompatDrawable
import com.`is`.android.sharedextensions.parseColor
import com.`is`.android.sharedextensions.toBitmap
import com.`is`.android.tools.MapTools
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * A ViewModel that provides a bus line's stops and real-time vehicles for display on a map.
 */
class RealTimeViewModel(
    private val busLineStops: GetBusLineStopsUseCase,
    private val busLineRealTime: GetBusLineRealTimeUseCase,
    private val context: Context,
    private val mapDelegate: MapKitViewModelDelegate
) : ViewModel(), OnMapReadyCallback, IMapKitViewModelDelegate by mapDelegate {

    /**
     * MARKER_SIZE, MARKER_BOUNDS_PADDING_SIZE and both polyline widths are dp values, converted to
     * pixels with dp2px where used. REFRESH_TIMER / 1000 gives the 30-second countdown value.
     */
    companion object {
        private const val MARKER_SIZE = 38
        private const val MARKER_BOUNDS_PADDING_SIZE = 54
        private const val POLYLINE_WIDTH = 6
        private const val POLYLINE_INNER_WIDTH = 4
        const val REFRESH_TIMER: Long = 30000 // Time in milliseconds between realtime data call
    }

    /**
     * Set only by initLine, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var lineId: String

    /**
     * 0 selects the outward direction and 1 the return direction. Vehicle drawing in
     * requestVehicles and changeDirection picks LineVehicle.Outward or LineVehicle.Return from it.
     */
    private var destinationIndex: Int = 0
    /**
     * Makes initLine run once, so repeated calls from the view do not refetch. It is set false
     * again only in onCleared.
     */
    private var instantiated = false

    private lateinit var lineMode: Modes
    private lateinit var lineColor: String
    /**
     * Parent job of the current periodic refresh loop, cancelled before a new loop starts so at
     * most one loop runs.
     */
    private var refreshJob: Job? = null

    // Data
    private val _stopsLoading = MutableLiveData(true)
    val stopsLoading: LiveData<Boolean>
        get() = _stopsLoading

    private val _stopsLoaded = MutableLiveData(false)
    val stopsLoaded: LiveData<Boolean>
        get() = _stopsLoaded

    private val _vehiclesLoading = MutableLiveData(true)
    val vehiclesLoading: LiveData<Boolean>
        get() = _vehiclesLoading

    /**
     * Seconds shown until the next vehicle refresh, or null when no countdown applies (error
     * shown, no live vehicles, refresh stopped).
     */
    private val _vehiclesTimer = MutableLiveData<Int?>(null)
    val vehiclesTimer: LiveData<Int?>
        get() = _vehiclesTimer

    private val _showErrorMessage = MutableLiveData(false)
    val showErrorMessage get() = _showErrorMessage as LiveData<Boolean>

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage get() = _errorMessage as LiveData<String>

    private val _showErrorImage = MutableLiveData(false)
    val showErrorImage get() = _showErrorImage as LiveData<Boolean>

    /**
     * Null until the first vehicle call finishes, then true on success and false on failure. A
     * false value ends the refresh loop.
     */
    private val _hasLiveVehicles = MutableLiveData<Boolean?>(null)
    val hasLiveVehicles get() = _hasLiveVehicles as LiveData<Boolean?>

    /**
     * Fires once a direction turns out to be missing, so the view can hide its direction switch.
     */
    private val _hideDirectionSwitch = MutableLiveData<Event<Unit>>()
    val hideDirectionSwitch get() = _hideDirectionSwitch as LiveData<Event<Unit>>

    private val _directionName = MutableLiveData<String>()
    val directionName get() = _directionName as LiveData<String>

    // Map highlighted bus/vehicles
    private lateinit var lineStops: LineStops
    /**
     * Holds the latest vehicles of both directions, so changeDirection can filter them without a
     * new request.
     */
    private var lineVehicles = setOf<LineVehicle>()

    // Map display items
    private var polylineList: MutableList<Pair<String, Polyline>> = ArrayList()
    /**
     * Each drawn object is paired with a key (stop id here, path name for polylines, vehicle id
     * for vehicles) and kept so the next redraw can remove it from the map.
     */
    private var stopMarkers: MutableList<Pair<String, Marker>> = ArrayList()
    private var vehicleMarkers: MutableList<Pair<String, Marker>> = ArrayList()

    /**
     * Starts at construction time, so the first startVehicleRefresh waits only what is left of
     * REFRESH_TIMER since then.
     */
    private var lastRefresh: Long = System.currentTimeMillis()

    // Cache
    private val iconSize by lazy { context.dp2px(MARKER_SIZE) }
    private val markerBoundsPaddingSize by lazy { context.dp2px(MARKER_BOUNDS_PADDING_SIZE) }
    /**
     * Null if the drawable cannot be loaded; addMarker then passes a null icon.
     */
    private val stopBitmap by lazy {
        context.getCompatDrawable(R.drawable.ic_big_marker)?.toBitmap()
    }
    /**
     * Reads lineMode on first use, so it must not be touched before initLine has set the mode.
     */
    private val modeDrawable by lazy { lineMode.getDrawable() }

    /**
     * Returns the map's marker or null. Callers track only non-null markers and add only their
     * positions to bounds.
     */
    private fun addMarker(
        map: MapKit,
        position: LatLng,
        title: String,
        icon: Bitmap?
    ): Marker? {
        val marker = MarkerOptions().apply {
            position(position)
            title(title)
            icon(icon?.let { BitmapDescriptorFactory.fromBitmap(it) })
        }

        return map.addMarker(marker)
    }

    /**
     * Draws one path as two polylines on the same points, a 6dp white line and then a 4dp line in
     * the line's colour, leaving 1dp of white on each side. An encoded shape is decoded with
     * MapTools.decode; without one the given positions are joined directly. Both lines go into
     * polylineList under stopName.
     */
    private fun addPolygons(
        map: MapKit,
        stopName: String,
        shape: String? = null,
        positions: List<LatLng> = listOf()
    ) {
        val stopArea = PolylineOptions().apply {
            color(android.graphics.Color.WHITE)
            width(context.dp2px(POLYLINE_WIDTH).toFloat())
            shape?.let { addAll(MapTools.decode(it)) } ?: addAll(positions.map { it })
        }

        val whiteLine = map.addPolyline(stopArea)
        polylineList.add(stopName to whiteLine)

        val stopAreaLine = PolylineOptions().apply {
            color(lineColor.parseColor(DesignR.color.black))
            width(context.dp2px(POLYLINE_INNER_WIDTH).toFloat())
            shape?.let { addAll(MapTools.decode(it)) } ?: addAll(positions.map { it })
        }

        val blackLine = map.addPolyline(stopAreaLine)
        polylineList.add(stopName to blackLine)
    }

    /**
     * Drops references to drawn items and resets instantiated so initLine can run again, then lets
     * the delegate clean up.
     */
    public override fun onCleared() {
        stopMarkers.clear()
        vehicleMarkers.clear()
        polylineList.clear()
        instantiated = false
        mapDelegate.onCleared()
        super.onCleared()
    }

    /**
     * Hands the map to the delegate first, then applies setOptions to it.
     */
    override fun onMapReady(map: MapKit) {
        mapDelegate.onMapReady(map)
        map.setOptions()
    }

    /**
     * If any argument is null, a generic error is shown and instantiated stays false, so a later
     * call with all three values still initialises the line.
     */
    fun initLine(id: String?, lineColor: String?, mode: Modes?) {
        if (instantiated) return
        if (id == null || lineColor == null || mode == null) {
            _showErrorMessage.value = true
            _errorMessage.value = context.getString(CoreR.string.error_generic)
            return
        }

        instantiated = true
        this.lineId = id
        this.lineColor = lineColor
        lineMode = mode
        requestStopsAndVehicles()
    }

    /**
     * Changes direction (outward/return) on the map.
     */
    fun changeDirection() = viewModelScope.launch {
        // On outward (0) with a return direction, switches to return; in any other case it draws
        // outward if that exists. With only outward, each call redraws outward. With only return,
        // index is 1 and outward is null, so nothing happens. Needs lineStops loaded, or the
        // lateinit read throws.
        whenMapIsReady { map ->
            val outwardDirection = lineStops.outwardDirection
            val returnDirection = lineStops.returnDirection

            if (destinationIndex == 0 && returnDirection != null) {
                destinationIndex++
                updateLineStops(map, returnDirection)
                updateLineVehicles(map, lineVehicles.filterIsInstance<LineVehicle.Return>())
            } else if (outwardDirection != null) {
                destinationIndex = 0
                updateLineStops(map, outwardDirection)
                updateLineVehicles(map, lineVehicles.filterIsInstance<LineVehicle.Outward>())
            }
        }
    }

    /**
     * Clears the error flag, starts the stops request, then starts the vehicle request at once
     * without waiting for the stops.
     */
    private fun requestStopsAndVehicles() {
        _showErrorMessage.value = false

        viewModelScope.task(loading = _stopsLoading) {
            request {
                busLineStops(lineId)
            }
            success { stops ->
                _stopsLoaded.value = true
                lineStops = stops
                // Both directions: index 0 and the switch stays. Outward missing: index 1 and the
                // switch is hidden. Return missing: index 0 and the switch is hidden. Both
                // missing: the switch is hidden and the return below skips drawing.
                destinationIndex = 0
                val outwardDirection = lineStops.outwardDirection
                val returnDirection = lineStops.returnDirection
                if (outwardDirection == null) {
                    destinationIndex = 1
                    _hideDirectionSwitch.value = Event(Unit)
                } else if (returnDirection == null) {
                    _hideDirectionSwitch.value = Event(Unit)
                }

                val firstLine = outwardDirection ?: returnDirection ?: return@success

                // Re-draw map
                whenMapIsReady {
                    // Fits the camera to the stops that got markers, padded by
                    // markerBoundsPaddingSize pixels.
                    val bounds = updateLineStops(it, firstLine)
                    it.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, markerBoundsPaddingSize))
                }
            }
            // Network causes show the error image with the no-connection message. Other causes
            // hide the image and do not set errorMessage, so it keeps any earlier text. Either way
            // the error message is shown.
            error { throwable ->
                when (throwable.exception.cause) {
                    is UnknownHostException, is SocketTimeoutException, is SocketException -> {
                        _showErrorImage.value = true
                        _errorMessage.value = context.getString(CoreR.string.error_network_not_connected)
                    }
                    else -> _showErrorImage.value = false
                }
                _showErrorMessage.value = true
            }
        }

        requestVehicles()
    }

    /**
     * job lets the refresh loop run this request under its own Job. Without it, the request runs
     * directly in viewModelScope.
     */
    private fun requestVehicles(job: Job? = null) {
        viewModelScope.task(job, _vehiclesLoading) {
            request {
                busLineRealTime(lineId)
            }
            success { vehicles ->
                _hasLiveVehicles.value = true
                // Sets 30 (30000 / 1000) only when no countdown exists yet. An existing countdown
                // is left to the refresh loop.
                if (vehiclesTimer.value == null) _vehiclesTimer.value = (REFRESH_TIMER / 1000).toInt()

                lineVehicles = vehicles

                whenMapIsReady {
                    // Only vehicles of the current direction are drawn. The others stay in
                    // lineVehicles for changeDirection.
                    if (destinationIndex == 0) {
                        updateLineVehicles(it, vehicles.filterIsInstance<LineVehicle.Outward>())
                    } else {
                        updateLineVehicles(it, vehicles.filterIsInstance<LineVehicle.Return>())
                    }
                }
            }
            error {
                _hasLiveVehicles.value = false
            }
        }
    }

    /**
     * Replaces everything drawn for the previous direction. It sets the direction name, removes
     * old stop markers and polylines, draws each shape or a polyline through the stops when there
     * are none, and adds stop markers. The returned bounds hold only stops whose marker was added.
     */
    private fun updateLineStops(map: MapKit, path: LineStop): LatLngBounds {
        _directionName.value = path.name

        stopMarkers.forEach {
            it.second.remove()
        }
        stopMarkers.clear()

        polylineList.forEach {
            it.second.remove()
        }
        polylineList.clear()

        // Draw polygons
        val builder = LatLngBounds.Builder()

        if (path.shapes.isEmpty()) {
            addPolygons(map, path.name, positions = path.stops.map { it.position })
        } else {
            path.shapes.forEach {
                addPolygons(map, path.name, it)
            }
        }

        // Draw stop markers
        path.stops.forEach {
            addMarker(map, it.position, it.name, stopBitmap)?.let { newMarker ->
                builder.include(it.position)
                stopMarkers.add(it.id to newMarker)
            }
        }

        return builder.build()
    }

    /**
     * Removes all vehicle markers and draws the given list. Each marker is centred on the vehicle
     * at zIndex 1. Its icon is the mode drawable in a circle tinted with the mode's colour, with
     * vehicle.bear passed in DrawableParameters, then scaled to iconSize square. If modeDrawable
     * is null the icon is null.
     */
    private fun updateLineVehicles(map: MapKit, vehicles: List<LineVehicle>) {
        vehicleMarkers.forEach {
            it.second.remove()
        }
        vehicleMarkers.clear()

        vehicles.forEach { vehicle ->
            val markerOptions = MarkerOptions().apply {
                position(vehicle.latLng)
                anchor(.5f, .5f)
                zIndex(1f)
                icon(modeDrawable?.let {
                    context.getDrawableCircle(
                        it,
                        context.getCompatColor(lineMode.getColorRes(DesignR.color.black)),
                        DrawableParameters(vehicle.bear)
                    )?.toBitmap()
                        ?.let { bitmap ->
                            BitmapDescriptorFactory.fromBitmap(bitmap.createScaledBitmap(iconSize, iconSize))
                        }
                })
            }

            map.addMarker(markerOptions)?.let {
                vehicleMarkers.add(vehicle.id to it)
            }
        }
    }

    /**
     * Full reload: clears the error flag and refetches stops and vehicles.
     */
    fun refresh() {
        requestStopsAndVehicles()
    }

    fun refreshVehicles() {
        requestVehicles()
    }

    /**
     * Example: lastRefresh was 12000 ms ago, so waitFor is 18000, the countdown shows 18, and the
     * loop starts after 18 s. From 30000 ms on it starts at once. Each pass stops the loop if an
     * error is shown or vehicles failed. Otherwise it shows 30, records lastRefresh, requests
     * vehicles under this job and waits REFRESH_TIMER.
     */
    fun startVehicleRefresh() {
        refreshJob?.cancel()

        val job = Job()
        viewModelScope.launch(job) {
            val since = System.currentTimeMillis() - lastRefresh
            Timber.d("Last refresh was ${since}ms ago")
            if (since < REFRESH_TIMER) {
                val waitFor = REFRESH_TIMER - since
                Timber.d("Set a timer of ${waitFor}ms")
                _vehiclesTimer.value = if (showErrorMessage.value == true || hasLiveVehicles.value == false) null else (waitFor / 1000).toInt()

                delay(waitFor)
            }

            while (isActive) {
                if (showErrorMessage.value == true || hasLiveVehicles.value == false) {
                    _vehiclesTimer.value = null
                    cancel()
                } else {
                    _vehiclesTimer.value = (REFRESH_TIMER / 1000).toInt()
                    lastRefresh = System.currentTimeMillis()
                    // The request runs under this loop's job, the one kept in refreshJob, so
                    // stopping the refresh also cancels a request still in flight.
                    requestVehicles(job)
                    delay(REFRESH_TIMER)
                }
            }
        }

        // Stored after launch so the next start or stop call can cancel this loop.
        refreshJob = job
    }

    /**
     * Clears the countdown and cancels the loop and any request it started. lastRefresh is kept,
     * so a restart waits only the remaining time.
     */
    fun stopVehicleRefresh() {
        _vehiclesTimer.value = null
        refreshJob?.cancel()
    }
}
