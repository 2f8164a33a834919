/*
 * Draws the trip shape currently selected in the shared RoadMapViewModel onto the map and lets the
 * user step to the previous or next journey. Each change to currentTripShape runs manageMap, which
 * clears the map, draws one polyline set per transport mode and then fits the camera to the trip.
 * onMapReady does the first draw after the map exists, because observers that fire earlier find no
 * map and return. The previous/next buttons forward clicks to the view model through mapListener,
 * and their visibility follows flags from that same view model. A debug flag toggles red geofence
 * circles and a car-style polyline built from the bike guiding itinerary points.
 */
package com.`is`.android.views.roadmapv2.map

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.log.Timber
import com.calberio.maps.MapKit
import com.calberio.maps.google.ext.toModel
import com.calberio.maps.model.Circle
import com.calberio.maps.model.CircleOptions
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.Polyline
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.`is`.android.R
import com.`is`.android.components.view.ParcelableArrayListLatLng
import com.`is`.android.databinding.RoadmapV2MapFragmentBinding
import com.`is`.android.domain.trip.TripShapeV2
import com.`is`.android.tools.MapTools
import com.`is`.android.tools.PolylineTools.drawBikePolyline
import com.`is`.android.tools.PolylineTools.drawCarPolyline
import com.`is`.android.tools.PolylineTools.drawExitDirectionPolyline
import com.`is`.android.tools.PolylineTools.drawExtendedInfoPolyline
import com.`is`.android.tools.PolylineTools.drawFlightPolyline
import com.`is`.android.tools.PolylineTools.drawMarkerOptionsAndDrawLater
import com.`is`.android.tools.PolylineTools.drawPTPolylineV2
import com.`is`.android.tools.PolylineTools.drawPolylineDataList
import com.`is`.android.tools.PolylineTools.drawWalkPolyline
import com.`is`.android.tools.Tools
import com.`is`.android.views.base.fragments.GenericMapFragment
import com.`is`.android.views.guiding.BikeGuidingViewModel
import com.`is`.android.views.roadmapv2.RoadMapViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class RoadMapV2MapFragment : GenericMapFragment<Any>(), GenericMapFragment.OnGenericMapActions {

    private val viewModel: RoadMapViewModel by sharedViewModel()
    private val bikeGuidingViewModel: BikeGuidingViewModel by sharedViewModel()

    private var binding by autoClearedValue<RoadmapV2MapFragmentBinding>()

    /**
     * Cached from the bike guiding observer and read only when the debug flag changes, so new
     * points alone do not redraw the debug line.
     */
    private var itineraryPoints: List<ParcelableArrayListLatLng>? = null
    /**
     * Holds the lines from the last debug draw so they can be removed when the flag turns off;
     * each draw replaces the list instead of adding to it.
     */
    private var debugPolyLines: List<Polyline>? = null
    /**
     * An empty list means no circles are on the map, which keeps a repeated "show" from drawing
     * duplicate circles.
     */
    private var geofencesCircles: MutableList<Circle> = mutableListOf()

    /**
     * Assigned in onCreate; until then it is null and button clicks do nothing.
     */
    private var mapListener: RoadMapV2MapListener? = null

    private fun drawPolylineFromData(
        context: Context,
        tripShapeV2: TripShapeV2
    ) {
        // Shapes not loaded from a journey draw nothing, so the map stays as manageMap cleared it.
        if (tripShapeV2.shapeLoadedFromJourney()) {
            drawWalkPolyline(mapView, tripShapeV2.pathsPointsWalk, context)
            drawExitDirectionPolyline(mapView, tripShapeV2.pathsPointsExitDirection, context)
            drawBikePolyline(mapView, tripShapeV2.pathsPointsBike, context)
            drawExtendedInfoPolyline(mapView, tripShapeV2.extendedPathPoints, context)
            drawPTPolylineV2(mapView,
                tripShapeV2.pathsPointsTC,
                context
            )
            drawCarPolyline(mapView, tripShapeV2.pathPointsCar, context)
            drawFlightPolyline(mapView, tripShapeV2.pathsPointsFlight, context)
            drawMarkerOptionsAndDrawLater(mapView,
                tripShapeV2.pathFullPoints,
                lifecycleScope,
                requireContext()
            )
            drawPolylineDataList(mapView, tripShapeV2.pathPointsTOD, context)
        }
    }

    /**
     * Returns before anything else when the map is not ready yet; clearing first stops a new shape
     * from stacking on the old lines, and a null shape leaves the map empty.
     */
    private fun manageMap() {
        mapView?.apply {
            clear()
        } ?: return
        val tripShapeV2 = viewModel.currentTripShape.value ?: return
        // The activity serves as the drawing context; when it is detached, nothing is drawn, and
        // centerMap also returns early in that case.
        activity?.also {
            drawPolylineFromData(it, tripShapeV2)
        }

        centerMap(tripShapeV2)
    }

    /**
     * Enables the user location on the map when the location permission is granted
     */
    @SuppressLint("MissingPermission")
    private fun setMyLocationEnabled() {
        // Runs from a posted runnable, so the fragment may already be detached or the map gone by
        // the time it executes.
        if (!isAdded || mapView == null) return

        if (Tools.hasLocationPermission(activity)) {
            mapView.isMyLocationEnabled = true
        }
    }

    private fun updateDevOptionHighlightGeofences(show: Boolean) {
        // Circles are built only when asked for and none exist, so show=true with circles present
        // is a no-op; show=false removes them from the map and empties the list.
        if (geofencesCircles.isEmpty() && show) {
            geofencesCircles = mutableListOf()
            val colorStroke = Color.parseColor("#a0FF0000")
            val colorFill = Color.parseColor("#80FF0000")
            viewModel.geofencesStops.forEach {
                geofencesCircles.add(
                    mapView.addCircle(
                        CircleOptions()
                            .center(LatLng(it.lat.toDouble(), it.lon.toDouble()))
                            .radius(100.0)
                            .strokeColor(colorStroke)
                            .strokeWidth(Tools.convertDpToPixel(2f, context))
                            .fillColor(colorFill)
                    )
                )
            }
        } else if (!show) {
            geofencesCircles.forEach { it.remove() }
            geofencesCircles.clear()
        }
    }

    fun centerMap(tripShapeV2: TripShapeV2) {
        val activity = this.activity ?: return
        if (activity.isFinishing) return
        if (tripShapeV2.fullPoints.isNotEmpty()) {
            // Any exception thrown while fitting the camera is printed and swallowed rather than
            // crashing the screen.
            try {
                MapTools.centerMap(
                    tripShapeV2.fullPoints, mapView, true,
                    Tools.convertDpToPixel(48f, activity).toInt()
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    fun centerOnStep(step: Step?) {
        // Collects the bounding box points from the step's 'from', 'to' and route projection

        fun Step.collectBbPoints() = mutableListOf<LatLng>().apply {
            from?.run {
                add(position.toModel())
            }
            to?.run {
                add(position.toModel())
            }
            routeProjection?.forEach { routeProjection ->
                addAll(MapTools.decode(routeProjection))
            }
        }

        // A null step makes both safe calls yield null, so it returns here too; past this check
        // step is non-null.
        if (step?.from == null && step?.toStop == null) {
            Timber.d("all null")
            return
        }
        val points = step.collectBbPoints()

        // Padding comes from a dimension resource here, while centerMap uses a fixed 48dp.
        MapTools.centerMap(
            points,
            mapView,
            true,
            requireActivity().resources.getDimensionPixelSize(R.dimen.padding_level_roadmap)
        )
    }

    override fun enableMapNext(enable: Boolean) {
        // INVISIBLE keeps the button's space in the layout, unlike the GONE used for the progress
        // views.
        binding.mapNext.visibility =
            if (enable) View.VISIBLE else View.INVISIBLE
    }

    override fun enableMapPrevious(enable: Boolean) {
        binding.mapPrevious.visibility =
            if (enable) View.VISIBLE else View.INVISIBLE
    }

    //====================================================================
    // Fragment lifecycle
    //====================================================================
    companion object {
        fun newInstance(liteMode: Boolean): RoadMapV2MapFragment {
            return RoadMapV2MapFragment().apply {
                // Lite mode is set on the new instance before it is attached.
                setLiteMode(liteMode)
            }
        }
    }

    override fun onCenterActionClick() {
        val tripShapeV2 = viewModel.currentTripShape.value ?: return
        centerMap(tripShapeV2)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The shared view model receives the previous/next journey requests.
        mapListener = viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RoadmapV2MapFragmentBinding.inflate(inflater, container, false)
        initViews(binding.root)
        return initAndWrapView(binding.root)
    }

    override fun onMapReady(map: MapKit) {
        super.onMapReady(map)
        // Posting defers location setup and drawing to a later pass on the UI thread; with no view
        // yet, nothing is posted.
        view?.post {
            setMyLocationEnabled()
            manageMap()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnActionsListener(this)
        binding.mapPrevious
            .setOnClickListener { mapListener?.selectPreviousJourney() }
        binding.mapNext
            .setOnClickListener { mapListener?.selectNextJourney() }
        viewModel.mapLoading.observe(viewLifecycleOwner) {
            binding.bgProgress.visibility = if (it) View.VISIBLE else View.GONE
            binding.progress.visibility = if (it) View.VISIBLE else View.GONE
        }

        // Observe shape changes to update map
        viewModel.currentTripShape.observe(viewLifecycleOwner) {
            // May fire before the map is ready; manageMap then returns and onMapReady draws later.
            manageMap()
        }

        // Observe itinerary points
        bikeGuidingViewModel.itineraryPoints.observe(viewLifecycleOwner) { coordinates ->
            this.itineraryPoints = coordinates
        }

        viewModel.isPreviousJourneyButtonEnabled.observe(viewLifecycleOwner) {
            // Null values are ignored, so the button keeps its current visibility.
            if (it != null) enableMapPrevious(it)
        }

        viewModel.isNextJourneyButtonEnabled.observe(viewLifecycleOwner) {
            if (it != null) enableMapNext(it)
        }

        viewModel.devOptionDebugHighlight.observe(viewLifecycleOwner) {
            // Null values are ignored so the debug overlays stay as they are.
            if (it == null) return@observe
            updateDevOptionHighlightGeofences(it)
            activity?.apply {
                val bobPoints = itineraryPoints
                // The debug line is drawn only with a map, stored points and the flag on; in every
                // other case, including flag on with no points, earlier debug lines are removed.
                if (mapView != null && !bobPoints.isNullOrEmpty() && it) {
                    debugPolyLines =
                        drawCarPolyline(mapView, bobPoints, this)
                } else {
                    debugPolyLines?.forEach { it.remove() }
                }
            }
        }
    }
}
