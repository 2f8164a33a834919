/*
 * Shows a guiding journey on a map. It draws the trip's shapes, centers the camera on the current
 * guiding step, follows bike navigation progress, and limits the map's bottom padding to the
 * visible card height. The GuidingViewModel, taken from the parent fragment, supplies the journey
 * arguments, the current step and the card height. The BikeGuidingViewModel supplies itinerary
 * points and progress. Shapes are drawn when journey arguments arrive or when the map becomes
 * ready. Padding changes are debounced through a Handler runnable that re-centers on the positions
 * of the last centered step.
 */
package com.`is`.android.views.guiding.map

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnNextLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.calberio.log.Timber
import com.calberio.maps.MapKit
import com.calberio.maps.google.ext.toModel
import com.calberio.maps.model.Circle
import com.calberio.maps.model.CircleOptions
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.Polyline
import com.`is`.android.R
import com.`is`.android.components.view.ParcelableArrayListLatLng
import com.`is`.android.domain.trip.TripShapeV2
import com.`is`.android.tools.MapTools
import com.`is`.android.tools.PolylineTools
import com.`is`.android.tools.Tools
import com.`is`.android.views.base.fragments.GenericMapFragment
import com.`is`.android.views.guiding.BikeGuidingViewModel
import com.`is`.android.views.guiding.GuidingJourney
import com.`is`.android.views.guiding.GuidingViewModel
import com.`is`.android.views.guiding.model.GuidingStep
import org.koin.androidx.viewmodel.ext.android.getViewModel

class GuidingMapFragment : GenericMapFragment<Any>(), GenericMapFragment.OnGenericMapActions {
    /**
     * Both view models are resolved from the parent fragment on first access, in onCreate, so this
     * map shares state with the other guiding views under that parent.
     */
    private val sharedViewModel: GuidingViewModel by lazy { requireParentFragment().getViewModel<GuidingViewModel>() }
    private val bikeGuidingViewModel: BikeGuidingViewModel by lazy { requireParentFragment().getViewModel<BikeGuidingViewModel>() }

    /**
     * Created with no explicit looper, so it posts to the looper of the thread that constructs the
     * fragment.
     */
    private val handler = Handler()
    /**
     * Held by reference and compared with identity (===), so a re-emission of the same step object
     * does not re-center the camera.
     */
    private var currentStep: GuidingStep? = null
    /**
     * Positions used by the last successful centerOnStep; the padding runnable reuses them to
     * re-center after the bottom padding changes.
     */
    private var lastStepPositions: ArrayList<LatLng>? = null
    /**
     * Set only after drawPolylineFromData actually draws; while true, initFragment skips clearing
     * and redrawing the map.
     */
    private var shapeDrawn = false
    /**
     * Non-null once the debug lines are drawn; while set, new itinerary points do not trigger
     * another draw.
     */
    private var debugPolyLines: List<Polyline>? = null
    /**
     * Null when there is no activity or no extras; every check compares it with true or defaults
     * it to false, so null means off.
     */
    private val debugHighlight by lazy {
        activity?.intent?.extras?.getBoolean("intent_options_debug_highlight")
    }
    private var itineraryPoints: List<ParcelableArrayListLatLng>? = null

    /**
     * Cap for the bottom padding, computed on the first padding update that finds a measured view;
     * 0 means not yet known.
     */
    private var maxBottomPadding: Int = 0
    private var updatePaddingRunnable: Runnable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val parentView =
            inflater.inflate(R.layout.generic_map_fragment, container, false)
        initViews(parentView)
        return initAndWrapView(parentView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observed with the fragment itself as owner, so it outlives view recreation; if mapView
        // is still null, manageMap draws nothing and onMapReady draws later.
        sharedViewModel.guidingRoadMapArgs.observe(this, Observer { args ->
            args?.let { initFragment(it) }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideActionsContainer()
        setOnActionsListener(this)

        sharedViewModel.currentStep.observe(viewLifecycleOwner, Observer { step ->
            if (step != null && currentStep !== step) {
                currentStep = step
                centerOnStep(step)
            }
        })

        sharedViewModel.currentCardHeightVisible.observe(
            viewLifecycleOwner,
            Observer { cardHeightVisible ->
                cardHeightVisible?.let { updatePaddingBottom(it) }
            })

        bikeGuidingViewModel.itineraryPoints.observe(viewLifecycleOwner, Observer {
            itineraryPoints = it
            // Only attempts the debug highlight while none has been drawn.
            if (debugPolyLines == null) drawDebugHighlight(view.context)
        })

        bikeGuidingViewModel.bikeNavigationProgress.observe(
            viewLifecycleOwner,
            Observer { progress ->
                mapView?.let { map ->
                    progress?.let {
                        MapTools.zoomToPosition(
                            LatLng(
                                it.snappedLocation.first.toDouble(),
                                it.snappedLocation.second.toDouble()
                            ),
                            map,
                            true
                        )
                    } ?: sharedViewModel.currentStep.value?.let {
                        centerOnStep(it)
                    }
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bikeGuidingViewModel.bikeNavigationProgress.removeObservers(this)
    }

    private fun buildShapesIfNeeded(context: Context) {
        // Shapes are built only when the shared view model reports none are built; the result is
        // stored on the journey arguments, so later readers reuse it.
        if (!sharedViewModel.isCurrentShapeBuilt()) {
            sharedViewModel.guidingRoadMapArgs.value?.let { journey ->
                val shape = TripShapeV2().apply {
                    buildShape(
                        context,
                        journey.journey.steps,
                        true,
                        true
                    )
                }
                journey.tripShapes = shape
            }
        }
    }

    private fun initFragment(journey: GuidingJourney?) {
        journey?.let {
            val context = requireContext()
            buildShapesIfNeeded(context)
            // Prevents clearing and redrawing an already drawn journey each time the arguments are
            // re-emitted.
            if (!shapeDrawn) {
                activity?.let { manageMap(it) }
            }
        }
    }

    private fun manageMap(context: Context) {
        mapView?.let {
            // Clearing first stops repeated calls, from initFragment and onMapReady, from stacking
            // duplicate polylines.
            it.clear()
            drawPolylineFromData(context)
        }
    }

    private fun drawPolylineFromData(context: Context?) {
        val journey = sharedViewModel.guidingRoadMapArgs.value
        val tripShapes = journey?.tripShapes
        // Draws only when the shape is loaded and a context exists; otherwise shapeDrawn stays
        // false, so a later call tries again.
        if (tripShapes?.shapeLoadedFromJourney() == true && context != null) {
            PolylineTools.drawWalkPolyline(mapView, tripShapes.pathsPointsWalk, context)
            PolylineTools.drawExitDirectionPolyline(
                mapView,
                tripShapes.pathsPointsExitDirection,
                context
            )
            PolylineTools.drawBikePolyline(mapView, tripShapes.pathsPointsBike, context)
            PolylineTools.drawExtendedInfoPolyline(mapView, tripShapes.extendedPathPoints, context)
            PolylineTools.drawPTPolylineV2(mapView, tripShapes.pathsPointsTC, context)
            PolylineTools.drawCarPolyline(mapView, tripShapes.pathPointsCar, context)
            PolylineTools.drawFlightPolyline(mapView, tripShapes.pathsPointsFlight, context)
            // Markers are drawn later, inside the fragment's lifecycleScope.
            PolylineTools.drawMarkerOptionsAndDrawLater(
                mapView,
                tripShapes.pathFullPoints,
                lifecycleScope,
                requireContext()
            )
            PolylineTools.drawPolylineDataList(mapView, tripShapes.pathPointsTOD, context)
            shapeDrawn = true
        }
    }

    private fun centerOnStep(step: GuidingStep?) {
        // A step with neither a from nor a toStop value is not centered; the else branch only
        // logs.
        if (step != null && (step.step.from != null || step.step.toStop != null)) {
            val view = view ?: return

            // Centering on a view that has not been measured yet is deferred until its next layout,
            // and then runs only if the step is still the current one.
            if (view.width == 0 || view.height == 0) {
                view.doOnNextLayout { if (currentStep === step) centerOnStep(step) }
                return
            }

            val positions = ArrayList<LatLng>()

            // Each step kind adds its endpoints plus every decoded route projection. For example,
            // a Walk step with two encoded projections of 10 points each yields 22 positions.
            // BikePark and CarRental add nothing, so centerMap gets an empty list and
            // lastStepPositions is replaced by that empty list.
            when (step) {
                is GuidingStep.PublicTransport.Departure -> {
                    positions.add(step.station.position.toModel())
                }
                is GuidingStep.ExtendedInfo.Car,
                is GuidingStep.PublicTransport -> {
                    positions.add(step.from.position.toModel())
                    positions.add(step.to.position.toModel())
                    step.routeProjection?.forEach {
                        positions.addAll(MapTools.decode(it))
                    }
                }
                is GuidingStep.Walk -> {
                    positions.add(step.fromStop.position.toModel())
                    positions.add(step.toStop.position.toModel())
                    step.routeProjection?.forEach {
                        positions.addAll(MapTools.decode(it))
                    }
                }
                is GuidingStep.ExtendedInfo.Bike.SharedBike,
                is GuidingStep.ExtendedInfo.Bike.PrivateBike -> {
                    step.routeProjection?.forEach {
                        positions.addAll(MapTools.decode(it))
                    }
                }
                is GuidingStep.VehicleParking -> {
                    positions.add(step.position)
                }
                is GuidingStep.FreeFloatingStep,
                is GuidingStep.BasicStep -> {
                    positions.add(step.from.position.toModel())
                    positions.add(step.to.position.toModel())
                    step.routeProjection?.forEach {
                        positions.addAll(MapTools.decode(it))
                    }
                }
                is GuidingStep.TOD.Departure,
                is GuidingStep.Waiting,
                is GuidingStep.Via -> {
                    positions.add(step.step.fromStop.position.toModel())
                }
                is GuidingStep.TOD.Arrival -> {
                    positions.add(step.step.fromStop.position.toModel())
                    positions.add(step.step.toStop.position.toModel())
                    step.routeProjection?.forEach {
                        positions.addAll(MapTools.decode(it))
                    }
                }
                is GuidingStep.ViaDirection -> {
                    // An exit direction centers on where the step starts; any other direction
                    // centers on where it ends.
                    if (step.isExit) positions.add(step.step.from.position.toModel()) else positions.add(
                        step.step.to.position.toModel()
                    )
                }
                is GuidingStep.BikePark,
                is GuidingStep.CarRental -> {
                    //do nothing
                }
            }

            // The padding comes from a dimension resource, so the same margin is used here and by
            // the delayed re-center in updatePaddingBottom.
            MapTools.centerMap(
                positions,
                mapView,
                true,
                resources.getDimensionPixelSize(R.dimen.padding_level_roadmap)
            )
            lastStepPositions = positions
        } else Timber.d("all null")
    }

    /**
     * Fits the whole trip with a 48dp margin; does nothing while the activity is finishing or when
     * the shape has no full points.
     */
    fun centerMap(){
        activity?.let { act ->
            if(!act.isFinishing) {
                sharedViewModel.guidingRoadMapArgs.value?.tripShapes?.fullPoints?.takeIf {
                    it.isNotEmpty()
                }?.let {
                    MapTools.centerMap(it, mapView, true, Tools.convertDpToPixel(48F, act).toInt())
                }
            }
        }
    }

    override fun onCenterActionClick() {
        centerMap()
    }

    fun goToPosition(position: LatLng) {
        mapView?.let { map ->
            if (sharedViewModel.guidingRoadMapArgs.value?.tripShapes?.containsLocation(position) == true) {
                when (currentStep) {
                    is GuidingStep.Walk,
                    is GuidingStep.ExtendedInfo.Car,
                    is GuidingStep.ExtendedInfo.Bike -> {
                        MapTools.zoomToPosition(position, map, true)
                    }
                    else -> {}
                }
            }
        }
    }

    companion object {

        fun newInstance(): GuidingMapFragment {
            return GuidingMapFragment()
        }
    }

    /**
     * Draws the itinerary as a car-style polyline only when the map, non-empty points and the
     * debug flag are all present; otherwise it removes any lines already drawn.
     */
    private fun drawDebugHighlight(context: Context) {
        val points = itineraryPoints
        if (mapView != null && points != null && points.isNotEmpty() && debugHighlight == true) {
            debugPolyLines = PolylineTools.drawCarPolyline(mapView, points, context)
        } else {
            debugPolyLines?.forEach { it.remove() }
        }
    }

    private var geofencesCircles: MutableList<Circle> = mutableListOf()
    /**
     * Creates circles only when none exist and draw is true, one per geofence stop with radius
     * 100.0. Calling it again with true while circles exist changes nothing; false removes and
     * forgets every circle.
     */
    private fun updateDevOptionHighlightGeofences(draw: Boolean) {
        if (geofencesCircles.isEmpty() && draw) {
            geofencesCircles = ArrayList()
            // Both colors use the same red; the stroke alpha (a0) is higher than the fill alpha
            // (80), so the outline shows over the fill.
            val strokeColor = Color.parseColor("#a0FF0000")
            val fillColor = Color.parseColor("#80FF0000")
            sharedViewModel.geofencesStops.forEach { stop ->
                geofencesCircles.add(
                    mapView.addCircle(
                        CircleOptions()
                            .center(LatLng(stop.lat.toDouble(), stop.lon.toDouble()))
                            .radius(100.0)
                            .strokeColor(strokeColor)
                            .strokeWidth(Tools.convertDpToPixel(2f, context))
                            .fillColor(fillColor)
                    )
                )
            }
        } else if (!draw) {
            geofencesCircles.forEach { it.remove() }
            geofencesCircles.clear()
        }
    }

    private fun updateGoogleMapPadding(bottomPadding: Int) {
        // Example: view height 1800px and 150dp = 450px at density 3, so the cap is 1350. A card
        // of 1500 gives padding 1350, while a card of 900 gives 900. If the view is unmeasured,
        // the cap stays 0, padding passes through uncapped, and the next call retries.
        if (maxBottomPadding == 0) {
            maxBottomPadding = view?.takeIf { view -> view.height > 0 }?.let { view ->
                view.height - Tools.convertDpToPixel(150f, context).toInt()
            } ?: 0
        }
        val newBottomPadding = if (maxBottomPadding > 0) {
            minOf(maxBottomPadding, bottomPadding)
        } else {
            bottomPadding
        }
        googleMap?.setPadding(0, 0, 0, newBottomPadding)
    }

    private fun updatePaddingBottom(bottomPadding: Int) {
        updateGoogleMapPadding(bottomPadding)
        // removeCallbacks returns Unit, which is non-null, so the elvis branch runs only while no
        // runnable exists; the runnable is created once and afterwards only cancelled and
        // reposted.
        updatePaddingRunnable?.let(handler::removeCallbacks) ?: let {
            // Re-centers on the last step once the padding has settled
            updatePaddingRunnable = Runnable {
                val context = context
                val lastStepPositions = lastStepPositions
                if (context != null && lastStepPositions != null)
                    MapTools.centerMap(
                        lastStepPositions,
                        mapView,
                        true,
                        context.resources.getDimensionPixelSize(R.dimen.padding_level_roadmap)
                    )
            }
        }
        // Reposting after cancelling means rapid height changes re-center only once, 60ms after
        // the last change.
        updatePaddingRunnable?.let { handler.postDelayed(it, 60L) }
    }


    /**
     * Draws the journey, debug lines and geofences when the map becomes ready, without checking
     * shapeDrawn, because initFragment cannot draw before mapView exists.
     */
    override fun onMapReady(map: MapKit) {
        super.onMapReady(map)
        activity?.let {
            setupUiSettings()
            manageMap(it)
            drawDebugHighlight(it)
            updateDevOptionHighlightGeofences(debugHighlight ?: false)
        }
    }

    @SuppressLint("MissingPermission")
    fun setupUiSettings() {
        val map = mapView
        // The location dot is turned on only with location permission; the my-location button,
        // rotation and tilt are then disabled.
        if (isAdded && map != null) {
            val hasPermission = Tools.hasLocationPermission(activity)
            if (hasPermission) {
                map.isMyLocationEnabled = true
                map.uiSettings.apply {
                    isMyLocationButtonEnabled = false
                    isRotateGesturesEnabled = false
                    isTiltGesturesEnabled = false
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancels a pending re-center so it does not run while the fragment is paused.
        updatePaddingRunnable?.let { handler.removeCallbacks(it) }
    }
}
