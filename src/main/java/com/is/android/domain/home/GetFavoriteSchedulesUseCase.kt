/*
 * Builds the home favourite-schedules section: it streams the stored favourite schedules, turns
 * each into a widget card, and gives every card its own polling flow of next departures. invoke
 * combines the favourites stream with the activeForUpdates signal and rebuilds the card list on
 * each distinct change. fetchNextDepartureData loops, fetching departures at most once per
 * REFRESH_DELAY, and toDataItem maps each departure to a display row. currentTimeData, keyed by
 * favoriteId, is shared by every invoke call and card flow, so a rebuilt flow can show the last
 * result and keep to the wait. Fresh data is asked for only on the first invoke.
 */
package com.`is`.android.domain.home

import android.content.res.Resources
import androidx.lifecycle.lifecycleScope
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import com.calberio.core.R
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenu
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem
import com.calberio.core.util.date.CoreFormatTools
import com.calberio.homearoundme.widgets.favorites.ui.FavoriteSchedulesWidget
import com.calberio.log.Timber
import com.calberio.model.core.data.layouts.HomePanelsV2
import com.calberio.model.core.data.place.RealTimeStatus
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.feature.homearoundme.DataSection
import com.calberio.model.feature.homearoundme.Section
import com.calberio.model.feature.homearoundme.WidgetDataProvider
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.BatchEvents
import com.calberio.sdktagmanager.events.Events
import com.`is`.android.data.schedules.favorites.FavoriteNextDepartureRepository
import com.`is`.android.domain.favorites.HandleFavoriteScheduleClickUseCase
import com.`is`.android.domain.schedules.nextdepartures.NextDeparture
import com.`is`.android.favorites.repository.FavoriteRepository
import com.`is`.android.favorites.repository.local.db.entity.FavoriteType
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule
import com.`is`.android.views.MainCalbeRio
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.isActive
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch

class GetFavoriteSchedulesUseCase(
    private val favoriteRepository: FavoriteRepository,
    private val favoriteNextDepartures: FavoriteNextDepartureRepository,
    private val onFavoriteScheduleClick: HandleFavoriteScheduleClickUseCase,
    private val sdkTagManager: SDKTagManager,
    private val resources: Resources,
) : WidgetDataProvider {
    /**
     * Per favoriteId, holds the last fetch time in milliseconds and the last departure state
     * emitted. Entries are added but never removed here, so they outlive the card that created
     * them.
     */
    private val currentTimeData: HashMap<String, Pair<Long, FavoriteSchedulesWidget.NextDeparture?>> = HashMap()
    /**
     * Cleared on the first invoke, so later calls read the cached favourites without forcing a
     * refresh.
     */
    private var shouldGetFreshData = true

    override val provides = HomePanelsV2.FAVOURITE_SCHEDULES

    /**
     * Only data responses pass the filter, so loading and error responses from the store never
     * rebuild the section. Pairing each response with the latest active flag means toggling
     * activity rebuilds every card and its departure flow.
     */
    override fun invoke(activeForUpdates: Flow<Boolean>): Flow<Section?> {
        // The flag is copied before it is cleared, so the request uses the old value and the next
        // call gets false.
        val getFreshData = shouldGetFreshData
        shouldGetFreshData = false
        return favoriteRepository.schedules
            .stream(StoreRequest.cached(Unit, getFreshData))
            .filter { it is StoreResponse.Data<*> }
            .combine(activeForUpdates) { a, b -> a to b }
            .distinctUntilChanged()
            .map { (r, activeForUpdates) ->
                val favorites = r.dataOrNull()?.reversed()
                // Favourites are reversed before mapping, so cards appear in the opposite order to
                // the stored list.
                val widgets = favorites?.mapNotNull { favorite ->
                    // Favorites that can't be turned into a widget are logged and skipped
                    try {
                        // The title uses the first match in order: the stop area name, then a
                        // non-blank stop point name for a line-stop-point-direction favourite,
                        // then the origin stop area for a stop-area-to-stop-area favourite,
                        // otherwise an empty string. For example, a line-stop-point-direction
                        // favourite with no stop area and stop point "Gare" gets the title "Gare".
                        val name = when {
                            favorite.stopArea != null -> favorite.stopArea.name
                            favorite.favoriteType == FavoriteType.LINE_STOPPOINT_DIRECTION && !favorite.stopPoint?.name.isNullOrBlank() -> favorite.stopPoint!!.name
                            favorite.favoriteType == FavoriteType.LINE_STOPAREA_TO_STOPAREA && favorite.fromStopArea != null -> favorite.fromStopArea.name
                            else -> ""
                        }
                        // A blank destination name becomes null, so the card shows no direction
                        // rather than an empty one.
                        val toStop = favorite.toStopArea?.name?.takeIf { it.isNotBlank() }
                        val line = favorite.line

                        // The entry is seeded only when absent, so a known favourite keeps its
                        // last fetch time and result across rebuilds. fetchNextDepartureData
                        // depends on this entry existing.
                        if (currentTimeData[favorite.favoriteId] == null) {
                            currentTimeData[favorite.favoriteId] = 0L to null
                        }
                        val flow = fetchNextDepartureData(favorite, activeForUpdates)
                        val lineColor = line?.color ?: "#000000"
                        // Throws when the favourite has no line or its mode has no match; the
                        // catch below then drops this favourite instead of failing the whole
                        // section.
                        val modes = requireNotNull(Modes.fromEnumNullable(requireNotNull(line).mode.name))
                        FavoriteSchedulesWidget(
                            id = favorite.favoriteId,
                            mode = modes,
                            lineId = line.id,
                            lineColor = lineColor,
                            lineNumber = line.sName,
                            lineIconName = line.imageName,
                            direction = toStop,
                            title = name,
                            nextDeparture = flow,
                            onAddFavoriteClicked = { fragment ->
                                sdkTagManager.track {
                                    tags = buildTags {
                                        extra(Events.LINE.value to favorite.line?.sName)
                                        extra(Events.STOP.value to favorite.stopArea?.name)
                                    }
                                    mixpanel(Events.HOME_SHUTTER_SCHEDULES)
                                    batch(BatchEvents.HOME_SHUTTER_SCHEDULES)
                                }
                                runCatching {
                                    // Takes the first value the departure flow emits and reports
                                    // whether it is data with at least one item. runCatching
                                    // swallows any failure, including a cast error when the
                                    // activity is not MainCalbeRio.
                                    onFavoriteScheduleClick(favorite, (flow.firstOrNull() as? FavoriteSchedulesWidget.NextDeparture.Data)?.items?.isNotEmpty() == true, fragment.requireActivity() as MainCalbeRio)
                                }
                            },
                            onAddFavoriteMenuClicked = { fragment ->
                                sdkTagManager.track {
                                    mixpanel(Events.HOME_SHUTTER_MENU.value)
                                }
                                BottomSheetMenu.show(
                                    fragment.requireActivity(),
                                    mutableListOf(
                                        BottomSheetMenuItem(
                                            icon = R.drawable.ic_delete_black_24dp,
                                            label = R.string.delete,
                                            interaction = {
                                                fragment.lifecycleScope.launch {
                                                    // The deletion runs in the fragment's lifecycle
                                                    // scope, so it is cancelled if the fragment is
                                                    // destroyed first.
                                                    favoriteRepository.deleteSchedule(favorite.favoriteId)
                                                }
                                            },
                                        ),
                                    ),
                                )
                            },
                        )
                    } catch (e: Exception) {
                        // The favourite is logged with the exception, and returning null drops it
                        // from the list.
                        Timber.e(e, IFavoriteSchedule::class.simpleName ?: "Unknown", favorite)
                        null
                    }
                } ?: emptyList()
                // An empty list, whether nothing is stored or every favourite failed, gives a null
                // section instead of an empty one.
                if (widgets.isEmpty()) {
                    null
                } else {
                    DataSection(
                        widgets,
                        individualCards = true,
                    )
                }
            }
    }

    /**
     * activeForUpdates is a fixed value taken when the flow is built, so a change in activity
     * gives a new flow, not a change inside this loop.
     */
    private fun fetchNextDepartureData(
        favorite: IFavoriteSchedule<Any>,
        activeForUpdates: Boolean,
    ): Flow<FavoriteSchedulesWidget.NextDeparture> = flow {
        // The pair was seeded in invoke before this flow was built, so the !! holds. It is read
        // on every loop pass, so each pass sees the values written back below.
        while (currentCoroutineContext().isActive) {
            val (lastFetchTime, departure) = currentTimeData[favorite.favoriteId]!! // must not be null, populated earlier
            // When inactive, nothing is fetched or emitted; the loop only waits REFRESH_DELAY and
            // checks again.
            if (activeForUpdates) {
                // Loading state
                when (departure) {
                    is FavoriteSchedulesWidget.NextDeparture.Data -> emit(departure.copy(loading = true))
                    is FavoriteSchedulesWidget.NextDeparture.Error -> emit(departure.copy(loading = true))
                    is FavoriteSchedulesWidget.NextDeparture.Shimmer -> emit(departure.copy(loading = true))
                    else -> {}
                }

                // Actual fetching
                val times = mutableListOf<FavoriteSchedulesWidget.NextDeparture.Data.Item>()

                Timber.d("== Getting next departure for : ${favorite.id}")

                // check if it's too soon, if so, wait before fetching
                if (lastFetchTime + REFRESH_DELAY > System.currentTimeMillis()) {
                    val timeUntilRefresh = (lastFetchTime + REFRESH_DELAY) - System.currentTimeMillis()
                    Timber.d("== Refresh is too soon, please wait : $timeUntilRefresh ms")
                    departure?.let { emit(it) }
                    delay(timeUntilRefresh)
                } else {
                    // The fetch time is stored before the call, so a rebuilt flow that starts
                    // while this fetch is running will still wait.
                    currentTimeData[favorite.favoriteId]?.let { current ->
                        currentTimeData[favorite.favoriteId] = current.copy(first = System.currentTimeMillis())
                    }
                }

                // Only the first stop area of the response is read. A null response or stop area
                // leaves times empty, which becomes the error state below.
                favoriteNextDepartures.getNextDeparture(favorite)?.stopAreas?.firstOrNull()?.apply {
                    when {
                        isTypeDirect -> {
                            Timber.d("Favorite is direct")
                            directs.forEach {
                                it?.time?.let { times += it.toDataItem() }
                            }
                        }

                        isTypeLine -> {
                            Timber.d("Favorite is a line")
                            lines?.forEach {
                                it.directions?.forEach {
                                    it.times?.forEach {
                                        it?.let { times += it.toDataItem() }
                                    }
                                }
                            }
                        }

                        isTypeTimesBoard -> {
                            Timber.d("Favorite is a board")
                            departures.forEach {
                                it.time?.let { times += it.toDataItem() }
                            }
                        }
                        else -> Timber.d("Favorite is something something")
                    }
                }
                // Any collected time gives data; an empty list, for example a line favourite whose
                // directions have no times, gives an error that asks the user to open the
                // timetables.
                val nextDeparture = when {
                    times.isNotEmpty() -> FavoriteSchedulesWidget.NextDeparture.Data(
                        times,
                        false,
                    )

                    else -> FavoriteSchedulesWidget.NextDeparture.Error(
                        StringResource(R.string.action_open_time_sheets),
                        false,
                    )
                }
                // Only the departure is replaced; the fetch time set earlier is kept.
                currentTimeData[favorite.favoriteId]?.let { current ->
                    currentTimeData[favorite.favoriteId] = current.first to nextDeparture
                }
                emit(nextDeparture)
            }
            // Runs after every pass, active or not, so an active card waits REFRESH_DELAY between
            // the end of one fetch and the start of the next.
            delay(REFRESH_DELAY)
        }
    }.retryWhen { _, _ ->
        emit(FavoriteSchedulesWidget.NextDeparture.Error(StringResource(R.string.action_open_time_sheets), false))
        // On any exception upstream, an error state is emitted and, after REFRESH_DELAY, returning
        // true restarts the whole loop. The restarted loop reads currentTimeData again, so it
        // resumes from the stored fetch time and result.
        delay(REFRESH_DELAY)
        true
    }

    /**
     * The realtime value picks the status. DISPLAYINFO shows the info text instead of a wait time;
     * every other status, including unknown ones, formats departurewait to minute depth.
     * DISPLAYINFO and REALTIME are both marked as real time.
     */
    private fun NextDeparture.toDataItem(): FavoriteSchedulesWidget.NextDeparture.Data.Item {
        val status = RealTimeStatus.tryFrom(realtime)
        return FavoriteSchedulesWidget.NextDeparture.Data.Item(
            name = destinationdisplay.orEmpty(),
            duration = when (status) {
                RealTimeStatus.DISPLAYINFO -> info.orEmpty()
                else -> CoreFormatTools.formatDurationToDisplay(departurewait.toLong(), resources, CoreFormatTools.DurationDepth.Minute).toString()
            },
            isRealTime = status in listOf(RealTimeStatus.REALTIME, RealTimeStatus.DISPLAYINFO),
            vehicleJourneyName = vehiclejourneyname,
        )
    }

    companion object {
        /**
         * Thirty seconds, used as the least gap between fetches, the pause after each pass, and
         * the pause before a retry.
         */
        private const val REFRESH_DELAY = 30_000L
    }
}
