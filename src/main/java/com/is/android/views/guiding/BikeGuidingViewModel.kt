/*
 * Runs bike guidance for a chosen journey by connecting the guidance screen's LiveData to a
 * navigation manager and the device location feed. loadBikeGuidanceItinerary turns the journey and
 * stored trip preferences into a bike itinerary search, then sets the resulting status and route
 * points. Listeners registered at construction turn navigation events into status and progress
 * updates. While guidance runs, each fused location fix is passed to the manager. guidingJourney
 * and shouldShowGpxExport are shared by status updates, navigation start and GPX export, and
 * onCleared detaches the location observer and the listeners.
 */
package com.`is`.android.views.guiding

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.instantbase.model.trip.Journey
import com.calberio.location.model.Location
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.journey.Profile
import com.calberio.model.core.data.journey.TripPlanner
import com.calberio.repository.core.data.transport.trippreferences.TripPreferences
import com.`is`.android.Parameters
import com.`is`.android.components.view.ParcelableArrayListLatLng
import com.`is`.android.domain.trip.results.step.WalkStep
import com.`is`.android.nornetor.data.itinerary.ItineraryRepository
import com.`is`.android.nornetor.data.itinerary.model.ItineraryParams
import com.`is`.android.nornetor.domain.BikeGuidingSearchItineraryUseCase
import com.`is`.android.nornetor.domain.BikeNavigationProgress
import com.`is`.android.nornetor.domain.NavigationDeepLink
import com.`is`.android.nornetor.domain.NavigationLifecycleListener
import com.`is`.android.nornetor.domain.NavigationManagerWrapper
import com.`is`.android.nornetor.domain.NavigationProgressListener
import com.`is`.android.helper.DeepLinkingHelper
import com.`is`.android.tools.MapTools
import com.`is`.android.tools.Tools
import com.`is`.android.tools.date.DateTools
import com.`is`.android.views.guiding.gpx.GpxHelper
import com.`is`.android.views.guiding.model.NavigationStatus
import com.`is`.android.views.guiding.model.nornetorBikeType
import com.`is`.android.views.guiding.model.getFromToPairs
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class BikeGuidingViewModel(
        application: Application,
        private val navManager: NavigationManagerWrapper,
        private val searchBikeItinerary: BikeGuidingSearchItineraryUseCase,
        private val bikeItineraryRepository: ItineraryRepository,
        private val fusedLocationClient: FusedLocationClient,
        private val tripPreferences: TripPreferences
) : AndroidViewModel(application) {
    /**
     * Turns each navigation lifecycle event into a NavigationStatus paired with whatever
     * guidingJourney holds at that moment; waypoint events change nothing.
     */
    private val bikeNavLifecycleListener = object : NavigationLifecycleListener {
        override fun onNavigationPaused() {
            (guidingStatus as MutableLiveData).value = Pair(NavigationStatus.PAUSED, guidingJourney)
        }

        override fun onNavigationReachedDestination(journeyId: String) {
            (guidingStatus as MutableLiveData).value = Pair(NavigationStatus.FINISHED, guidingJourney)
        }

        override fun onNavigationReachedWaypoint(pointId: String) {
        }

        override fun onNavigationResumed() {
            (guidingStatus as MutableLiveData).value = Pair(NavigationStatus.IN_PROGRESS, guidingJourney)
        }

        override fun onNavigationStarted(journeyId: String) {
            (guidingStatus as MutableLiveData).value = Pair(NavigationStatus.STARTED, guidingJourney)
        }

        // Progress is cleared on stop so the screen does not keep showing figures from a finished
        // run.
        override fun onNavigationStopped() {
            (guidingStatus as MutableLiveData).value = Pair(NavigationStatus.STOPPED, guidingJourney)
            (bikeNavigationProgress as MutableLiveData).value = null
        }
    }

    /**
     * Going off track also clears progress, while every progress update sets IN_PROGRESS again, so
     * the status recovers once the rider is back on route.
     */
    private val bikeNavProgressListener = object : NavigationProgressListener {
        override fun onNavigationOffTrack() {
            (guidingStatus as MutableLiveData).value = Pair(NavigationStatus.OFF_TRACK, guidingJourney)
            (bikeNavigationProgress as MutableLiveData).value = null
        }

        override fun onNavigationProgressChanged(navigationProgress: BikeNavigationProgress) {
            (guidingStatus as MutableLiveData).value = Pair(NavigationStatus.IN_PROGRESS, guidingJourney)
            (bikeNavigationProgress as MutableLiveData).value = navigationProgress
        }
    }

    /**
     * Registered with observeForever, so it has no lifecycle owner and stays attached until
     * stopNavigation or onCleared removes it.
     */
    private val locationUpdateObserver = Observer<Location> { location ->
        navManager.updateLocation(location)
    }

    /**
     * Exposed read-only; every write in this class casts back to MutableLiveData and sets value,
     * which LiveData requires on the main thread.
     */
    val guidingStatus: LiveData<Pair<NavigationStatus, GuidingJourney?>> = MutableLiveData()
    /**
     * Set only when a search returns a non-blank itinerary id and cleared by reset;
     * startNavigation passes it as is, even when null.
     */
    private var guidingJourney: GuidingJourney? = null
    /**
     * Enabled only by a non-blank itinerary id, and read by shouldShowGpxExportMenuItem.
     */
    private var shouldShowGpxExport = false

    val bikeNavigationProgress: LiveData<BikeNavigationProgress?> = MutableLiveData()
    val itineraryPoints: LiveData<List<ParcelableArrayListLatLng>?> = MutableLiveData()

    /**
     * Kotlin runs initializers in declaration order, so this block follows the LiveData
     * properties; a callback fired during registration therefore finds them already created.
     */
    init {
        navManager.init(bikeNavLifecycleListener, bikeNavProgressListener)
    }

    /**
     * Maps the stored rider speed profile to search levels, for example SLOW becomes BEGINNER; any
     * other value falls back to MEDIAN.
     */
    private fun getBikeProfile(bikeProfile: Profile): ItineraryParams.BikeProfile {
        return when (bikeProfile) {
            Profile.SLOW -> ItineraryParams.BikeProfile.BEGINNER
            Profile.NORMAL -> ItineraryParams.BikeProfile.MEDIAN
            Profile.FAST -> ItineraryParams.BikeProfile.EXPERT
            else -> ItineraryParams.BikeProfile.MEDIAN
        }
    }

    private fun getDeepLinkUri(): Uri {
        val params = mapOf("featureName" to "journeyRoadmapGuidance")
        return DeepLinkingHelper.buildDeepLinkUri(params)
    }

    /**
     * Drops the BIKE_ prefix of known criteria, so BIKE_SAFER becomes SAFER; any unknown string
     * becomes RECOMMENDED.
     */
    private fun getNornetorCriterion(criterion: String): String {
        return when (criterion) {
            "BIKE_FASTER" -> "FASTER"
            "BIKE_RECOMMENDED" -> "RECOMMENDED"
            "BIKE_SAFER" -> "SAFER"
            else -> "RECOMMENDED"
        }
    }

    /**
     * A non-blank id makes the journey current and either resumes a run already under way for the
     * same endpoints or stops the manager and reports READY. A blank id reports UNAVAILABLE and
     * keeps the previous journey.
     */
    private fun updateCurrentItinerary(
            itineraryId: String,
            guidingJourney: GuidingJourney
    ) {
        val journey = guidingJourney.journey
        if (itineraryId.isNotBlank()) {
            shouldShowGpxExport = true
            this.guidingJourney = guidingJourney
            if (isGuidanceInProgress(journey)) {
                (guidingStatus as MutableLiveData).value = Pair(NavigationStatus.IN_PROGRESS, guidingJourney)
                // Guidance already running, for example when the screen is rebuilt mid-ride, needs
                // location updates again.
                fusedLocationClient.getLocationLiveData(true).observeForever(locationUpdateObserver)
                // Replays the manager's last known progress so the screen has figures before the
                // next update arrives.
                navManager.getCurrentNavigationProgress()?.let { progress ->
                    bikeNavProgressListener.onNavigationProgressChanged(progress)
                }
            } else {
                (guidingStatus as MutableLiveData).value = Pair(NavigationStatus.STOPPED, guidingJourney)
                // STOPPED is set first, then the manager is stopped, then READY is set, so
                // observers see the stop before the new ready state.
                navManager.stop()
                (guidingStatus as MutableLiveData).value = Pair(NavigationStatus.READY, guidingJourney)
            }
        } else {
            (guidingStatus as MutableLiveData).value = Pair(NavigationStatus.UNAVAILABLE, guidingJourney)
            shouldShowGpxExport = false
            // Only a run on this journey's endpoints is stopped here.
            if (isGuidanceInProgress(journey)) {
                navManager.stop()
            }
        }
    }

    fun exportJourneyGpx(journey: Journey?) {
        // A null journey or place name is appended as the text null.
        var gpxFileName = buildString {
            append(journey?.from?.displayName)
            append('_')
            append(journey?.to?.displayName)
            append("_bike")
        }

        // Copied into a mutable list so walking legs can be added at both ends.
        val points = navManager.getItineraryPoints()?.toMutableList()

        if (points != null) {
            if (journey != null) {
                // With a single walk step, first and last are the same step, so its points go at
                // both ends.
                val walkStepFirst = journey.steps?.firstOrNull { it is WalkStep }
                val walkStepLast = journey.steps?.lastOrNull { it is WalkStep }

                // Each encoded polyline is decoded. The segments are reversed, each segment's
                // points are reversed, everything is flattened and the result reversed, which
                // restores the original order: [[a1,a2],[b1]] becomes [b1,a2,a1], then [a1,a2,b1].
                val walkStartPoints = walkStepFirst?.routeProjection
                        ?.map { MapTools.decode(it) }
                        ?.asReversed()
                        ?.map { p -> p.asReversed().map { Pair(it.latitude, it.longitude) } }
                        ?.flatten()
                        ?.asReversed()
                        .orEmpty()
                points.addAll(0, walkStartPoints)

                val walkEndPoints = walkStepLast?.routeProjection
                        ?.map { MapTools.decode(it) }
                        ?.asReversed()
                        ?.map { p -> p.asReversed().map { Pair(it.latitude, it.longitude) } }
                        ?.flatten()
                        ?.asReversed()
                        .orEmpty()
                points.addAll(walkEndPoints)
            }

            val gpxPoints = GpxHelper.getPointsGpxAsString(gpxFileName, points)

            // Path separators in place names are replaced so the file stays directly inside the
            // app's external files directory.
            gpxFileName = "GPX_" + gpxFileName.replace(File.separatorChar, '_') + ".gpx"
            val gpxFile = File(getApplication<Application>().getExternalFilesDir(null), gpxFileName)

            if (!gpxFile.exists()) {
                gpxFile.createNewFile()
            }

            //Write the content to the gpx file
            gpxFile.bufferedWriter().use { out ->
                out.write(gpxPoints)
            }

            Tools.toast(getApplication(), "File saved in:" + gpxFile.absolutePath)

        }
    }

    fun isGuidanceInBikeSection(): Boolean {
        return navManager.isInBikeSection()
    }

    /**
     * Returns false for a null journey; otherwise the manager decides from the journey's departure
     * and arrival pair.
     */
    fun isGuidanceInProgress(journey: Journey?): Boolean {
        if (journey == null) {
            return false
        }

        val fromToPairs = journey.getFromToPairs()
        val departurePoint = fromToPairs.first
        val arrivalPoint = fromToPairs.second
        return navManager.isInProgress(departurePoint, arrivalPoint)
    }

    fun loadBikeGuidanceItinerary(guidingJourney: GuidingJourney) {
        val journey = guidingJourney.journey
        val fromToPairs = journey.getFromToPairs()
        val departurePoint = fromToPairs.first
        val arrivalPoint = fromToPairs.second
        // Runs on Main because the results are written to LiveData value.
        viewModelScope.launch(Dispatchers.Main) {
            // Uses the first stored planner emitted, or a default TripPlanner when the flow ends
            // empty.
            val tripPlanner = tripPreferences.getTripPlanner().firstOrNull() ?: TripPlanner()
            val startDate = DateTools.parseISO8601Date(journey.realstartdatetime)
            val endDate = DateTools.parseISO8601Date(journey.arrivaldatetime)
            val bikeProfile = getBikeProfile(tripPlanner.bikeProfile)
            val bikeType = journey.nornetorBikeType()
            val criterion = getNornetorCriterion(journey.criterion)
            val itineraryId = searchBikeItinerary(
                    dateOfArrival = endDate,
                    dateOfDeparture = startDate,
                    departure = departurePoint,
                    arrival = arrivalPoint,
                    bikeProfile = bikeProfile,
                    bikeType = bikeType,
                    criterion = criterion
            )

            // A null or empty id leaves the status unchanged, but route points are still published
            // below.
            if (itineraryId != null && itineraryId.isNotEmpty()) {
                updateCurrentItinerary(itineraryId, guidingJourney)
            }

            // Each inner list of coordinate pairs becomes one parcelable LatLng list for the map.
            val points = bikeItineraryRepository.getItineraryPoints()
            (itineraryPoints as MutableLiveData).value = points.map { p ->
                ParcelableArrayListLatLng().apply { addAll(p.map { LatLng(it.first, it.second) }) }
            }
        }
    }

    fun onBroughtToForeground() {
        navManager.onBroughtToForeground()
    }

    /**
     * Removes the forever observer and unregisters both listeners so the manager no longer calls
     * into this cleared instance.
     */
    override fun onCleared() {
        super.onCleared()
        fusedLocationClient.getLocationLiveData(false).removeObserver(locationUpdateObserver)
        navManager.clearListeners(bikeNavLifecycleListener, bikeNavProgressListener)
    }

    fun onSentToBackground() {
        navManager.onSentToBackground()
    }

    /**
     * Clears the journey before publishing, so UNAVAILABLE is always paired with null here.
     */
    fun reset() {
        shouldShowGpxExport = false
        guidingJourney = null
        (guidingStatus as MutableLiveData).value = Pair(NavigationStatus.UNAVAILABLE, guidingJourney)
    }

    /**
     * Needs both bike guiding enabled in the app parameters and a successful itinerary search.
     */
    fun shouldShowGpxExportMenuItem(): Boolean {
        return Parameters.hasBikeGuiding(getApplication()) && shouldShowGpxExport
    }

    /**
     * The deep link carries the guidance feature name and the current journey; location forwarding
     * starts right after the manager starts.
     */
    fun startNavigation() {
        navManager.start(NavigationDeepLink(getDeepLinkUri(), guidingJourney))
        fusedLocationClient.getLocationLiveData(true).observeForever(locationUpdateObserver)
    }

    /**
     * Stops the manager before detaching location forwarding.
     */
    fun stopNavigation() {
        navManager.stop()
        fusedLocationClient.getLocationLiveData(false).removeObserver(locationUpdateObserver)
    }

}
