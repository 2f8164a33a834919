/*
 * Shows real-time departures at a stop area, narrowed or widened by the user. onCreate takes line,
 * stop point and direction from the shared view model, then from the arguments, and falls back to
 * the stop point's stop area. onViewCreated wires the list, buttons and favourites, then calls
 * loadNextDepartures, which picks one of four requests and cancels any earlier one kept in call.
 * showNextDepartures keeps the answer in stopAreas and sets the toggles, and showItems turns the
 * kept stop areas into rows. The companion's static methods change line, direction or showTrains
 * and then reload or redraw.
 */
package com.`is`.android.views.schedules.nextdepartures

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.calberio.core.R as CoreR
import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection
import com.calberio.instantbase.model.stop.StopArea
import com.calberio.instantbase.model.stop.StopPoint
import com.calberio.maps.model.LatLng
import com.calberio.sdk.data.commons.Status
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.databinding.NextdeparturesFragmentBinding
import com.`is`.android.domain.NextDeparturesResponse
import com.`is`.android.domain.schedules.nextdepartures.NextDepartures
import com.`is`.android.domain.schedules.nextdepartures.v3.SchedulesStopArea
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule
import com.`is`.android.views.disruptions.FavoriteLineDisruptionLayout
import com.`is`.android.views.disruptions.viewmodel.FavoriteLineDisruptionViewModel
import com.`is`.android.views.schedules.SharedSchedulesViewModel
import com.`is`.android.views.schedules.StopPointDirectionLayout
import com.`is`.android.views.schedules.favoritesv2.FavoriteNextDeparturesLayout
import com.`is`.android.views.schedules.nextdeparturesv2.NextDeparturesV2Adapter
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectAdapterDelegate
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionSectionAdapterDelegate
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionTimeAdapterDelegate
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDisplayTimeAdapterDelegate
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureTimesboardAdapterDelegate
import com.`is`.android.views.schedules.nextdeparturesv2.model.base.NextDepartureAdapterInterface
import com.`is`.android.views.schedules.nextdeparturesv2.model.factory.NextDepartureAdapterItemFactory
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Real-time next departures at a stop area: every line, or only the line (and direction) chosen
 * on the screen before, or the direct departures towards a destination stop area. The line, stop
 * point and directions chosen before come through the activity's SharedSchedulesViewModel, which
 * NextDeparturesNavigationHelper fills before each launch.
 */
class NextDeparturesFragment : NavigationFragment(), StopPointDirectionLayout.StopPointDirectionListener {

    /**
     * Created on first use by InjectSdkTagManager.
     */
    val sdkTagManager: SDKTagManager by lazy(InjectSdkTagManager(this))

    /**
     * Read in onCreate and written back in onDirectionChange, so a direction switch is kept in the
     * shared model.
     */
    private val sharedSchedulesViewModel: SharedSchedulesViewModel by createViewModelLazy(
        SharedSchedulesViewModel::class,
        SchedulesViewModelStore(ActivityForSharedSchedulesViewModel(this)),
        factoryProducer = SharedSchedulesViewModelFactory(ActivityForSharedSchedulesViewModel(this), null, null, this),
    )

    /**
     * Gives the stop's favourite schedules and the candidates for a new one, and adds or deletes
     * them.
     */
    private val schedulesViewModel: SchedulesViewModel by createViewModelLazy(
        SchedulesViewModel::class,
        SchedulesViewModelStore(ActivityForSchedulesViewModel(this)),
        factoryProducer = SchedulesViewModelFactory(ActivityForSchedulesViewModel(this), null, null, this),
    )

    /**
     * Gives the user's favourite lines and reports each add or remove, after which the list is
     * fetched again.
     */
    private val favoriteLineDisruptionViewModel: FavoriteLineDisruptionViewModel by createViewModelLazy(
        FavoriteLineDisruptionViewModel::class,
        FavoriteLineDisruptionViewModelStore(ActivityForFavoriteLineDisruptionViewModel(this)),
        factoryProducer = FavoriteLineDisruptionViewModelFactory(ActivityForFavoriteLineDisruptionViewModel(this), null, null, this),
    )

    /**
     * The line shown, or null for every line of the stop area.
     */
    var line: Line? = null
        private set

    private var _binding: NextdeparturesFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the network callbacks check _binding
     * first because they can arrive after the view is gone.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: NextDeparturesV2Adapter
    private val itemFactory = NextDepartureAdapterItemFactory()

    private var stopAreaId: String? = null
    private var stopAreaName: String? = null
    private var toStopAreaId: String? = null
    private var toStopAreaName: String? = null
    private var direction: String? = null
    private var fromQrCode = false

    /** The stop point and its line's directions chosen before (none from a line's stop areas), which the direction switch changes. */
    private var stopPoint: StopPoint? = null
    /**
     * scheduleDirections is the line's list of directions, and scheduleDirection the one shown,
     * picked by the shared position.
     */
    private var scheduleDirections: List<ScheduleDirection>? = null
    private var scheduleDirection: ScheduleDirection? = null

    /**
     * Stop areas of the last answer; a station answers with a departures board (trains) and with
     * lines (buses), which the bus and train toggles switch between.
     */
    private var stopAreas: List<SchedulesStopArea> = emptyList()
    /**
     * Which kind of a mixed station is shown, true for the departures board; it is forced to match
     * when an answer holds only one kind.
     */
    private var showTrains = true

    /**
     * The request in flight, cancelled before each new request and when the view is destroyed.
     */
    private var call: Call<NextDeparturesResponse>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        line = sharedSchedulesViewModel.line
        stopPoint = sharedSchedulesViewModel.stopPoint
        scheduleDirections = sharedSchedulesViewModel.scheduleDirections
        // getOrNull turns an out-of-range position, or a missing list, into no direction; for
        // example, position 2 of two directions gives null.
        scheduleDirection = scheduleDirections?.getOrNull(sharedSchedulesViewModel.scheduleDirectionsPosition)
        direction = scheduleDirection?.direction
        val stopPoint = stopPoint
        arguments?.let { args ->
            stopAreaId = args.getString(ARG_STOP_AREA_ID)
            stopAreaName = args.getString(ARG_STOP_AREA_NAME)
            toStopAreaId = args.getString(ARG_TO_STOP_AREA_ID)
            toStopAreaName = args.getString(ARG_TO_STOP_AREA_NAME)
            // A direction argument replaces the one taken from the shared model.
            args.getString(ARG_DIRECTION)?.let { direction = it }
            fromQrCode = args.getBoolean(ARG_FROM_QR_CODE)
        }
        // Without arguments the stop area is the chosen stop point's
        if (stopAreaId == null) {
            // The nested stop area is preferred; stopareaid and the stop point's own name are the
            // fallbacks.
            stopAreaId = stopPoint?.stopArea?.id ?: stopPoint?.stopareaid
            stopAreaName = stopPoint?.stopArea?.name ?: stopPoint?.name
        }
    }

    /**
     * Joins the names present with " > ": "A" and "B" give "A > B", a lone "A" stays "A", and no
     * names give an empty title.
     */
    override fun hasToolbar(): ToolbarOptions =
        ToolbarOptions(title = listOfNotNull(stopAreaName, toStopAreaName).joinToString(" > "))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = NextdeparturesFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listener = NextDeparturesFragmentListener(this)
        binding.resultsList.layoutManager = LinearLayoutManager(view.context)
        // setAdapter needs the listener; a new one is made again when all schedules are shown.
        setAdapter(listener)
        binding.refreshLayout.setOnRefreshListener(listener)
        // The four buttons share one click listener class, told apart by the number passed.
        binding.refreshButton.setOnClickListener(NextDeparturesClickListener(this, 0))
        binding.allSchedulesButton.setOnClickListener(NextDeparturesClickListener(this, 1))
        binding.busToggle.setOnClickListener(NextDeparturesClickListener(this, 2))
        binding.trainToggle.setOnClickListener(NextDeparturesClickListener(this, 3))
        binding.layoutStopPointDirection.setStopPointDirectionListener(this)
        // The fields are read at click time, so the switch starts from the direction chosen by any
        // earlier switch.
        binding.layoutStopPointDirection.setListenerChangeDirectionButton {
            binding.layoutStopPointDirection.changeDirection(stopPoint, scheduleDirections, scheduleDirection)
        }
        // Without a stop point there is no direction to switch, so the direction header is hidden.
        if (stopPoint != null) {
            binding.layoutStopPointDirection.updateHeaderDirection(stopPoint, scheduleDirection, scheduleDirections)
        } else {
            binding.layoutStopPointDirection.setDirectionStopContainerVisibility(false)
        }
        showFavorites(view)
        loadNextDepartures()
    }

    /** The delegates hide the line badges while a line is chosen. */
    private fun setAdapter(listener: NextDeparturesFragmentListener) {
        adapter = NextDeparturesV2Adapter(
            AdapterDelegatesManager<List<NextDepartureAdapterInterface>>().apply {
                addDelegate(NextDepartureDirectAdapterDelegate(layoutInflater))
                // line != null is read when the adapter is built, so after the line is cleared the
                // adapter has to be rebuilt; both row clicks go to showLine, which acts only while
                // no line is chosen.
                addDelegate(NextDepartureDirectionSectionAdapterDelegate(layoutInflater, { _, _, itemLine -> showLine(itemLine) }, line != null))
                addDelegate(NextDepartureDirectionTimeAdapterDelegate(layoutInflater) { _, _, itemLine -> showLine(itemLine) })
                addDelegate(NextDepartureDisplayTimeAdapterDelegate(layoutInflater, line != null, listener))
                // Departures board rows get a click that does nothing.
                addDelegate(NextDepartureTimesboardAdapterDelegate(layoutInflater) { })
            },
            mutableListOf(),
        )
        binding.resultsList.adapter = adapter
    }

    /**
     * The stop's favourite (the line's schedules there, as the favourites manager builds them) and the line's
     * favourite, each shown while a line is.
     */
    private fun showFavorites(view: View) {
        val favoriteStop = view.findViewById<FavoriteNextDeparturesLayout>(R.id.favorite_next_departures_layout)
        favoriteStop.setCallback { toggleFavoriteSchedule(it) }
        // A result without data leaves the favourite layout unchanged.
        schedulesViewModel.getFavoriteSchedules().observe(viewLifecycleOwner) { favorites ->
            favorites?.data?.let { favoriteStop.setFavoriteSchedules(it) }
        }
        val departure = StopArea().apply {
            id = stopAreaId
            name = stopAreaName
            // getDouble gives 0.0 when a coordinate was not stored, since newInstance puts only
            // known coordinates.
            lat = arguments?.getDouble(ARG_STOP_AREA_LAT)
            lon = arguments?.getDouble(ARG_STOP_AREA_LON)
        }
        // A destination stop area exists only for direct departures.
        val destination = toStopAreaId?.let { StopArea().apply { id = it; name = toStopAreaName } }
        // Candidates are passed on only on success; an empty data list clears them.
        schedulesViewModel.getFavoriteSchedulesCandidates(departure, destination).observe(viewLifecycleOwner) { candidates ->
            if (candidates?.status == Status.SUCCESS) favoriteStop.setFavoriteSchedulesCandidates(candidates.data.orEmpty())
        }
        schedulesViewModel.refreshData()
        // With a chosen line, the candidates are updated for that line, stop point and direction;
        // onDirectionChange does the same after a switch.
        line?.let { schedulesViewModel.updateFavoriteSchedulesCandidates(it, stopPoint, scheduleDirection) }

        val favoriteLine = view.findViewById<FavoriteLineDisruptionLayout>(R.id.favorite_line_disruption_layout)
        favoriteLine.setListener(favoriteLineDisruptionViewModel, sdkTagManager)
        // A favourite counts only when its id equals the chosen line's; with none found, build
        // gets false and a null favoriteId.
        favoriteLineDisruptionViewModel.favoriteLines.observe(viewLifecycleOwner) { favorites ->
            val favorite = favorites?.data?.firstOrNull { it.id == line?.id }
            favoriteLine.build(line, favorite != null, favorite?.favoriteId)
        }
        // Any add or remove fetches the favourite lines again, which feeds the observer above.
        favoriteLineDisruptionViewModel.favoriteLineAdded.observe(viewLifecycleOwner) { favoriteLineDisruptionViewModel.refreshFavoriteLines() }
        favoriteLineDisruptionViewModel.favoriteLineRemoved.observe(viewLifecycleOwner) { favoriteLineDisruptionViewModel.refreshFavoriteLines() }
        favoriteLineDisruptionViewModel.refreshFavoriteLines()
    }

    /** Adds the chosen schedule to the favourites, or removes it when it is one. */
    private fun toggleFavoriteSchedule(schedule: IFavoriteSchedule<*>) {
        val favoriteId = schedule.favoriteId
        // A null or empty favourite id means the schedule is not yet a favourite, so the toggle
        // adds it.
        val add = favoriteId.isNullOrEmpty()
        val request = if (add) schedulesViewModel.addFavoriteSchedule(schedule) else schedulesViewModel.deleteFavoriteSchedule(favoriteId)
        // Favourites are reloaded once the request leaves LOADING, on success and on error alike.
        request.observe(viewLifecycleOwner) { if (it?.status != Status.LOADING) schedulesViewModel.refreshData() }
        // Tracked only while a line is chosen; add tells which way the toggle went.
        line?.let { sdkTagManager.track(FavoriteTrackAction(it, stopAreaName, add)) }
    }

    /** The direction switch: the other direction's stop point, whose departures are loaded. */
    override fun onDirectionChange(stopPoint: StopPoint, currentScheduleDirection: ScheduleDirection) {
        this.stopPoint = stopPoint
        scheduleDirection = currentScheduleDirection
        direction = currentScheduleDirection.direction
        // Written back so the shared model keeps the choice; picking the second of two directions
        // stores position 1, a direction missing from the list stores -1, and no list stores 0.
        sharedSchedulesViewModel.stopPoint = stopPoint
        sharedSchedulesViewModel.scheduleDirectionsPosition = scheduleDirections?.indexOf(currentScheduleDirection) ?: 0
        binding.layoutStopPointDirection.updateHeaderDirection(stopPoint, currentScheduleDirection, scheduleDirections)
        line?.let { schedulesViewModel.updateFavoriteSchedulesCandidates(it, stopPoint, currentScheduleDirection) }
        loadNextDepartures()
    }

    override fun onStopPointRetrieved(stopPoint: StopPoint?, scheduleDirectionList: List<ScheduleDirection>?, scheduleDirection: ScheduleDirection) {
    }

    override fun onResume() {
        super.onResume()
        line?.let {
            // A screen view is tracked only while a line is chosen, under a name built from the
            // schedules prefix, the line prefix and the line's mode.
            sdkTagManager.track(XitiChapters.SCHEDULES_PREFIX.value + XitiEvents.LINE_PREFIX.value + sdkTagManager.getMode(it.mode)) {
                xiti(OnResumeXitiTracker(this@NextDeparturesFragment))
            }
        }
    }

    override fun onDestroyView() {
        // A cancelled call reaches onFailure as cancelled, which it ignores.
        call?.cancel()
        _binding = null
        super.onDestroyView()
    }

    /**
     * Opened from a QR code, the screen has no previous screen: back goes to the main screen.
     */
    override fun onBackPressed(): Boolean {
        if (fromQrCode) {
            NavigateToMain(requireContext(), this).invoke()
            return true
        }
        return super.onBackPressed()
    }

    private fun loadNextDepartures() {
        // With no stop area, even after the stop point fallback, the generic error is shown and no
        // request is made.
        val stopArea = stopAreaId ?: return showError(CoreR.string.error_generic)
        val service = Contents.get().instantServicev3
        val networkId = Contents.get().network.id
        // Local copies let the branches below smart-cast the mutable fields.
        val selectedLine = line
        val stopPoint = stopPoint
        call?.cancel()
        // The first matching case wins: a destination gives direct departures; else a stop point
        // with a direction gives that stop point's direction; else the line at the stop area, with
        // the direction if any; without a line, every line of the stop area. For example, a line
        // and a destination give getSchedulesDirect even when a stop point is known.
        call = when {
            selectedLine != null && toStopAreaId != null ->
                service.getSchedulesDirect(networkId, selectedLine.id, stopArea, toStopAreaId, null)
            selectedLine != null && stopPoint != null && direction != null ->
                service.getSchedulesStopPointDirection(networkId, selectedLine.id, stopPoint.id, direction, null, null)
            selectedLine != null ->
                service.getSchedulesWithLine(networkId, selectedLine.id, stopArea, direction, null, null)
            else -> service.getSchedules(networkId, stopArea, direction, null, null)
        }.also { request ->
            showLoading(true)
            request.enqueue(object : Callback<NextDeparturesResponse> {
                override fun onResponse(call: Call<NextDeparturesResponse>, response: Response<NextDeparturesResponse>) {
                    if (_binding == null) return
                    showLoading(false)
                    val body = response.body()
                    // A successful status with no body is shown as an error.
                    if (response.isSuccessful && body != null) {
                        showNextDepartures(body)
                    } else {
                        showError(CoreR.string.error_generic)
                    }
                }

                override fun onFailure(call: Call<NextDeparturesResponse>, t: Throwable) {
                    // A cancelled request was replaced or its view closed, so it shows nothing.
                    if (_binding == null || call.isCanceled) return
                    showLoading(false)
                    // Any transport failure is shown as no network.
                    showError(CoreR.string.error_network_not_connected)
                }
            })
        }
    }

    private fun showNextDepartures(response: NextDeparturesResponse) {
        // Kept so the toggles can redraw without a new request.
        stopAreas = response.stopAreas.orEmpty()
        // The toggles only show when the stop area answers with both trains and lines
        val hasTrains = stopAreas.any { it.isTypeTimesBoard }
        val hasLines = stopAreas.any { !it.isTypeTimesBoard }
        binding.busTrainButtonGroup.visibility = if (hasTrains && hasLines) View.VISIBLE else View.GONE
        binding.busToggle.visibility = binding.busTrainButtonGroup.visibility
        binding.trainToggle.visibility = binding.busTrainButtonGroup.visibility
        // With one kind only, showTrains follows it; with both, the last toggle choice is kept
        // across reloads.
        if (!(hasTrains && hasLines)) showTrains = hasTrains
        // All schedules of the stop area, once a single line is shown
        binding.allSchedulesButton.visibility = if (line != null) View.VISIBLE else View.GONE
        // The favourite layouts follow the same rule, since both are about the chosen line.
        binding.root.findViewById<View>(R.id.favorite_next_departures_layout).visibility = binding.allSchedulesButton.visibility
        binding.root.findViewById<View>(R.id.favorite_line_disruption_layout).visibility = binding.allSchedulesButton.visibility
        showItems()
    }

    private fun showItems() {
        // Stop areas are filtered only while the toggles show: at a mixed station with showTrains
        // true only the departures boards remain, and otherwise every stop area passes. Each
        // remaining stop area becomes rows for the chosen line, if any, and the direction.
        val items = stopAreas
            .filter { it.isTypeTimesBoard == showTrains || binding.busTrainButtonGroup.visibility != View.VISIBLE }
            .flatMap { itemFactory.getAdapterItems(it, line?.id, true, direction) }
        adapter.items = items
        adapter.notifyDataSetChanged()
        // An empty result, also when the filter removed everything, shows the no-departure message
        // in place of the list.
        if (items.isEmpty()) {
            showError(CoreR.string.no_next_departure_available)
        } else {
            binding.resultsList.visibility = View.VISIBLE
            binding.errorImage.visibility = View.GONE
            binding.placeholderErrorText.visibility = View.GONE
            binding.refreshButton.visibility = View.GONE
        }
    }

    private fun showLoading(loading: Boolean) {
        binding.refreshLayout.isRefreshing = loading
        // Only the pull-to-refresh indicator shows loading; the separate spinner is always hidden.
        binding.loadingSpinner.visibility = View.GONE
    }

    /**
     * Only visibility changes: the list's rows stay as they were, and the refresh button offers a
     * new load.
     */
    private fun showError(messageRes: Int) {
        binding.resultsList.visibility = View.GONE
        binding.errorImage.visibility = View.VISIBLE
        binding.placeholderErrorText.visibility = View.VISIBLE
        binding.placeholderErrorText.setText(messageRes)
        binding.refreshButton.visibility = View.VISIBLE
    }

    /**
     * From every line of the stop area, a line's row opens that line's departures there.
     */
    private fun showLine(itemLine: Line?) {
        // Acts only from the every-line view; with a line already chosen, or no line given, the
        // click does nothing.
        if (line != null || itemLine == null) return
        // Coordinates that were not stored reach the helper as 0.0.
        NextDeparturesNavigationHelper.launchFragment(
            requireActivity(),
            findNavController(),
            itemLine,
            stopAreaId,
            stopAreaName,
            arguments?.getDouble(ARG_STOP_AREA_LAT),
            arguments?.getDouble(ARG_STOP_AREA_LON),
        )
    }

    companion object {
        private const val ARG_STOP_AREA_ID = "stopAreaId"
        private const val ARG_STOP_AREA_NAME = "stopAreaName"
        private const val ARG_STOP_AREA_LAT = "stopAreaLat"
        private const val ARG_STOP_AREA_LON = "stopAreaLon"
        private const val ARG_TO_STOP_AREA_ID = "toStopAreaId"
        private const val ARG_TO_STOP_AREA_NAME = "toStopAreaName"
        private const val ARG_DIRECTION = "direction"
        private const val ARG_WALK_FROM = "walkFrom"
        private const val ARG_WALK_TO = "walkTo"
        private const val ARG_FROM_QR_CODE = "fromQrCode"

        /**
         * Without arguments the stop area comes from the shared model's stop point, through
         * onCreate's fallback.
         */
        fun newInstance(): NextDeparturesFragment = NextDeparturesFragment()

        fun newInstance(
            stopAreaId: String?,
            stopAreaName: String?,
            stopAreaLat: Double?,
            stopAreaLon: Double?,
            toStopAreaId: String? = null,
            toStopAreaName: String? = null,
            walkFrom: LatLng? = null,
            walkTo: LatLng? = null,
        ): NextDeparturesFragment = NextDeparturesFragment().apply {
            // Null values go into the bundle as null entries, while the coordinates are put only
            // when known, so a missing one is absent.
            arguments = bundleOf(
                ARG_STOP_AREA_ID to stopAreaId,
                ARG_STOP_AREA_NAME to stopAreaName,
                ARG_TO_STOP_AREA_ID to toStopAreaId,
                ARG_TO_STOP_AREA_NAME to toStopAreaName,
                ARG_WALK_FROM to walkFrom,
                ARG_WALK_TO to walkTo,
            ).apply {
                stopAreaLat?.let { putDouble(ARG_STOP_AREA_LAT, it) }
                stopAreaLon?.let { putDouble(ARG_STOP_AREA_LON, it) }
            }
        }

        /**
         * Carries only a direction; line and stop point come from the shared model.
         */
        fun newInstance(direction: String?, walkFrom: LatLng?, walkTo: LatLng?): NextDeparturesFragment =
            NextDeparturesFragment().apply {
                arguments = bundleOf(ARG_DIRECTION to direction, ARG_WALK_FROM to walkFrom, ARG_WALK_TO to walkTo)
            }

        /**
         * Used after a QR code scan; back then returns to the main screen instead of the previous
         * one.
         */
        fun newInstance(stopAreaId: String?, fromQrCode: Boolean): NextDeparturesFragment =
            NextDeparturesFragment().apply {
                arguments = bundleOf(ARG_STOP_AREA_ID to stopAreaId, ARG_FROM_QR_CODE to fromQrCode)
            }

        /**
         * A departure row of every line opens that line's departures at the stop area.
         */
        @JvmStatic
        fun onStopDeparturesClick(fragment: NextDeparturesFragment, nextDepartures: NextDepartures) {
            // If lineManager finds no line, showLine gets null and does nothing.
            fragment.showLine(Contents.get().lineManager.getLineById(nextDepartures.lineid))
        }

        @JvmStatic
        fun onSwipeRefresh(fragment: NextDeparturesFragment) {
            fragment.loadNextDepartures()
        }

        /**
         * The refresh button of the error placeholder.
         */
        @JvmStatic
        fun onCreateViewClick(fragment: NextDeparturesFragment, view: View) {
            fragment.loadNextDepartures()
        }

        /**
         * "All schedules": every line of the stop area, not only the line chosen before.
         */
        @JvmStatic
        fun onCreateViewSecondaryClick(fragment: NextDeparturesFragment, view: View) {
            // Clearing line, direction and destination widens the next request to the whole stop
            // area; the adapter is rebuilt because its delegates read whether a line was chosen
            // when they were made.
            fragment.line = null
            fragment.direction = null
            fragment.toStopAreaId = null
            fragment.setAdapter(NextDeparturesFragmentListener(fragment))
            fragment.loadNextDepartures()
        }

        /**
         * The bus toggle: the lines of the station.
         */
        @JvmStatic
        fun onNestedClick(fragment: NextDeparturesFragment, view: View) {
            // Redraws from the kept stop areas without a new request.
            fragment.showTrains = false
            fragment.showItems()
        }

        /**
         * The train toggle: the station's departures board.
         */
        @JvmStatic
        fun onNestedSecondaryClick(fragment: NextDeparturesFragment, view: View) {
            // Like the bus toggle, but keeping the departures boards.
            fragment.showTrains = true
            fragment.showItems()
        }
    }
}
