/*
 * Builds the home screen's saved-roadmaps section from stored favorite journeys and supplies the
 * actions behind each card. invoke follows the repository's flow, sorts entries by descending
 * order, parses each stored journey with Gson and keeps only displayable journey types. It then
 * turns them into widget models through toFeatureModel, which formats the departure text with
 * extractDate and builds mode and line chips with toModeLineItems and toLineFeature. Tapping a
 * card shows a blocking loader, resolves a navigation target on the IO dispatcher and returns to
 * the main thread, where onProcessed either navigates or shows an error. The more-actions menu
 * reorders or deletes entries using the same sorted list the widgets were built from, so the
 * positions it receives index into that list.
 */
package com.`is`.android.domain.home

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkManager
import com.google.gson.Gson
import com.calberio.core.R
import com.calberio.core.R.string
import com.calberio.core.databinding.AlertDialogLoaderBinding
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenu
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem
import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.toOption
import com.calberio.core.utilities.result.Result
import com.calberio.design.R.drawable
import com.calberio.design.tools.alert
import com.calberio.design.tools.messageResource
import com.calberio.design.tools.titleResource
import com.calberio.feature.interop.route.GetJourneyTargetUseCase
import com.calberio.model.core.data.layouts.HomePanelsV2
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.feature.homearoundme.DataSection
import com.calberio.model.feature.homearoundme.Section
import com.calberio.model.feature.homearoundme.WidgetDataProvider
import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.`is`.android.domain.usecases.favoritejourney.DeleteFavoriteJourneyLocalUseCase
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import android.content.res.Resources
import android.os.Bundle
import android.widget.Toast
import com.calberio.core.data.transport.drawable
import com.calberio.core.data.view.DisruptionCategory
import com.calberio.core.data.view.DisruptionCriticity
import com.calberio.core.util.FormatTools
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.core.utilities.option.orNull
import com.calberio.homearoundme.widgets.favorites.ui.FavoriteRoadmapWidget
import com.calberio.homearoundme.widgets.favorites.ui.FavoriteRoadmapWidget.ModeLineItem
import com.calberio.instantbase.model.disruptions.Disruption
import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.trip.Journey
import com.calberio.instantbase.model.trip.results.Path
import com.calberio.log.Timber
import com.calberio.model.core.data.transport.Modes
import com.calberio.repository.journey.data.model.JourneyItem
import com.`is`.android.tools.date.DateTools
import com.`is`.android.views.home.HomeViewModelUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Acts as the provider for one home panel; the injected context, network manager and Gson are
 * shared by every emission and click handler it creates.
 */
class GetFavoriteRoadmapUseCase(
    private val repository: JourneyRepository,
    private val deleteFavoriteJourney: DeleteFavoriteJourneyLocalUseCase,
    private val getJourneyTargetUseCase: GetJourneyTargetUseCase?,
    private val gson: Gson,
    private val applicationContext: Context,
    private val sdkTagManager: SDKTagManager,
    private val workManager: WorkManager,
    private val appNetworkManager: AppNetworkManager
) : WidgetDataProvider {

    /**
     * Tells the home screen which panel this provider fills.
     */
    override val provides: HomePanelsV2
        get() = HomePanelsV2.SAVED_ROADMAPS_V2

    /**
     * Emits a new value every time the stored favorites change, so reorders and deletions show up
     * without a manual refresh.
     */
    override fun invoke(activeForUpdates: Flow<Boolean>): Flow<Section?> {
        return repository.getFavoriteJourneysAsFlow()
            .map { savedJourneys ->
                val filtered =
                    savedJourneys.sortedByDescending { it.order }.toModel(gson)
                        .filter { (_, _, journey) ->
                            HomeViewModelUtils.displayableJourneyTypes.contains(journey.journeyType)
                        }
                // The filtered list is captured by the more-actions callback so that a widget's
                // index maps to the same entry. For example, with orders 5, 3 and 1, position 1 is
                // the entry with order 3, and moving it up passes 3 and 5 to the repository.
                val savedRoadmaps =
                    filtered.toFeatureModel(
                        applicationContext,
                        false,
                        appNetworkManager,
                        onFavoriteClicked = { uuid, _ ->
                            onFavoriteClicked(uuid)
                        }, onMoreActionFavoriteClicked = { uuid, position, maxPosition ->
                            onMoreActionFavoriteClicked(filtered, uuid, position, maxPosition)
                        }
                    )
                // An empty result becomes null rather than an empty DataSection.
                if (savedRoadmaps.isNotEmpty()) {
                    DataSection(savedRoadmaps, true)
                } else {
                    null
                }
            }
    }

    /**
     * Returns a suspend lambda, so no tracking, dialog or lookup happens until a fragment invokes
     * it.
     */
    fun onFavoriteClicked(uuid: String): suspend (NavigationFragment) -> Unit = { fragment ->
        sdkTagManager.track {
            mixpanel(Events.HOME_SHUTTER_JOURNEY.value)
        }
        val alertLoader = fragment.activity?.alert {
            customView = AlertDialogLoaderBinding.inflate(
                LayoutInflater.from(fragment.context),
                null,
                false
            ).root
            // The loader cannot be dismissed by the user; it is closed either by onProcessed or by
            // the branch below where no target use case is configured.
            isCancelable = false
        }?.show()
        // Resolves the journey target off the main thread, then hands the outcome back on the main thread
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            // With no target use case configured, the loader dialog is dismissed and the coroutine
            // ends here without calling onProcessed.
            val result = getJourneyTargetUseCase?.invoke(uuid, false) ?: run {
                withContext(Dispatchers.Main) { alertLoader?.dismiss() }
                return@launch
            }
            // An error becomes Option.None, which makes onProcessed show the generic error toast
            // instead of navigating.
            if (result is Result.Error) {
                withContext(Dispatchers.Main) {
                    fragment.onProcessed(alertLoader, Option.None)
                }
            } else {
                // Any result that is not an Error is treated as a Success here.
                val data = (result as Result.Success).data
                withContext(Dispatchers.Main) {
                    fragment.onProcessed(alertLoader, data.toOption())
                }
            }
        }
    }

    /**
     * position is the entry's index in completeList and maxPosition is that list's last index. A
     * move passes the order values of the entry and its neighbour, not the indices.
     */
    fun onMoreActionFavoriteClicked(
        completeList: List<FavoriteJourneyData>,
        uuid: String,
        position: Int,
        maxPosition: Int
    ): (NavigationFragment) -> Unit = { fragment ->
        sdkTagManager.track {
            mixpanel(Events.HOME_SHUTTER_MENU.value)
        }
        BottomSheetMenu.show(fragment.requireActivity(), buildList<BottomSheetMenuItem> {
            // The first entry gets no "up" item and the last gets no "down" item. A single
            // favorite (0 == 0) therefore offers only delete.
            if (position != 0) {
                add(
                    BottomSheetMenuItem(drawable.ic_keyboard_arrow_up_black_24dp, title = string.reorder_up, action = {
                        fragment.lifecycleScope.launch {
                            repository.moveFavoriteJourney(uuid, completeList[position].order, completeList[position - 1].order)
                        }
                    })
                )
            }
            if (position != maxPosition) {
                add(
                    BottomSheetMenuItem(com.`is`.android.R.drawable.ic_keyboard_arrow_down_black_24dp, title = string.reorder_down, action = {
                        fragment.lifecycleScope.launch {
                            repository.moveFavoriteJourney(uuid, completeList[position].order, completeList[position + 1].order)
                        }
                    })
                )
            }
            add(
                BottomSheetMenuItem(com.calberio.core.R.drawable.ic_delete_black_24dp, title = string.delete, action = {
                    fragment.lifecycleScope.launch(Dispatchers.IO) {
                        deleteFavoriteJourney(uuid)
                    }
                    if (applicationContext.resources.getBoolean(R.bool.has_favorite_journey_with_calendar)) {
                        workManager.cancelAllWorkByTag(uuid)
                    }
                    val alert = fragment.activity?.alert {
                        titleResource = string.roadmap_favorite_journey_deleted_title
                        messageResource = string.roadmap_favorite_journey_deleted_body
                        positiveButton(string.KEY_OK) { dialog ->
                            dialog.dismiss()
                        }
                    }
                    alert?.show()
                })
            )
        })
    }
}

/**
 * Each stored journey string is parsed with Gson. Any entry whose parsing throws is logged and
 * dropped, so the other favorites are still returned.
 */
fun List<JourneyItem>.toModel(gson: Gson): List<FavoriteJourneyData> {
    return mapNotNull { entity ->
        runCatching {
            FavoriteJourneyData(
                uuid = entity.uuid,
                order = entity.order,
                journey = gson.fromJson(entity.journey, Journey::class.java),
            )
        }.onFailure { error ->
            Timber.d(error)
        }.getOrNull()
    }
}

fun List<Path>.toModeLineItems(context: Context, appNetworkManager: AppNetworkManager): List<ModeLineItem> {
    var index = 0
    var finalList = mutableListOf<ModeLineItem>()
    while (index < this.size) {
        val currentPath = this[index]
        val mode = Modes.fromEnumNullable(currentPath.mode)
        // The previous-mode check skips same-mode paths the inner loop did not consume. When the
        // first path of a run has no line, the inner loop never runs, so the rest of that run is
        // skipped here and adds no lines.
        val previousPath = getOrNull(index - 1)
        index++
        mode?.takeIf { previousPath?.mode != currentPath.mode }?.let { m ->
            val distance = if (HomeViewModelUtils.modesWithDistance.contains(m)) {
                FormatTools.formatDistance(context, currentPath.distance)
            } else null
            val lines = mutableListOf<ModeLineItem.Line>().apply {
                currentPath.vehiclejourney?.line?.let { line ->
                    add(line.toLineFeature(currentPath.maximumPriorityDisruption))
                    // Consecutive paths with the same mode are merged into this item
                    while (this@toModeLineItems.getOrNull(index)?.mode == currentPath.mode) {
                        // Paths in the run that have no line still advance index but add nothing.
                        this@toModeLineItems.getOrNull(index)?.let { p -> p.vehiclejourney?.line?.let { add(it.toLineFeature(p.maximumPriorityDisruption)) } }
                        index++
                    }
                }
            }
            // The logo comes from the brand matching the operator id in the network configuration.
            // It is null when the path has no operator id or no brand matches.
            val imageUrl = currentPath.operatorId?.let {
                appNetworkManager.network.brands[it]?.logoUrl
            }
            finalList.add(ModeLineItem(m, lines, distance, imageUrl))
        }
    }
    return finalList
}

/**
 * Disruption category and criticity strings are turned into enums. Missing or unrecognised values
 * become null rather than throwing.
 */
fun Line.toLineFeature(disruption: Disruption?): ModeLineItem.Line = ModeLineItem.Line(
    coloururl = coloururl,
    textcoloururl = textcoloururl,
    sname = sname,
    imageName = imageName,
    category = disruption?.category?.runCatching { DisruptionCategory.valueOf(this) }?.getOrNull(),
    criticity = disruption?.criticity?.runCatching { DisruptionCriticity.valueOf(this) }?.getOrNull(),
)

fun Journey.extractDate(resources: Resources, allowPastDates: Boolean = false): String? {
    // An unparsable start time falls back to the current instant. That value is then compared with
    // a newly created Date, so with past dates disallowed it can be rejected as past.
    val date = DateTools.parseISO8601Date(realstartdatetime) ?: Date()
    // A departure that has already passed gives null unless allowPastDates is set.
    if (date < Date() && !allowPastDates) return null
    val formattedTime =
        resources.getString(R.string.home_journey_item_departure_time_label).format(DateTools.getHoursWithHSymbol(date))
    // The date is always written as dd/MM/yyyy. The result joins the filled time label and the
    // filled date label with one space.
    val formattedDate = resources.getString(R.string.home_journey_item_departure_date_label)
        .format(SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date))
    return "$formattedTime $formattedDate"
}

/**
 * Each widget receives its own index together with the list's lastIndex, which
 * onMoreActionFavoriteClicked uses to decide which reorder items to offer.
 */
fun List<FavoriteJourneyData>.toFeatureModel(
    context: Context,
    showPastDates: Boolean,
    appNetworkManager: AppNetworkManager,
    onFavoriteClicked: (journeyId: String, journey: Journey) -> (suspend NavigationFragment.() -> Unit),
    onMoreActionFavoriteClicked: (journeyId: String, startIndex: Int, endIndex: Int) -> (NavigationFragment.() -> Unit),
): List<FavoriteRoadmapWidget> = mapIndexed { index, favoriteJourneyData ->
    val journey = favoriteJourneyData.journey
    // Only the surviving paths reach toModeLineItems: those with a known mode that is not in
    // nonDisplayableModes and that has a drawable.
    FavoriteRoadmapWidget(
        departure = journey.from?.nameAndCity.orEmpty(),
        arrival = journey.to?.nameAndCity.orEmpty(),
        departureDate = journey.extractDate(context.resources, allowPastDates = showPastDates),
        // Walk paths are only shown when the whole journey is on foot
        journey.paths.filter { Modes.fromEnumNullable(it.mode)?.run { (this != Modes.WALK || journey.paths.filter { it.mode == Modes.WALK.name }.size == journey.paths.size) && !HomeViewModelUtils.nonDisplayableModes.contains(this) && this.drawable != null } == true }.toModeLineItems(context, appNetworkManager),
        onFavoriteClicked = {
            it.lifecycleScope.launch {
                // The suspend handler from GetFavoriteRoadmapUseCase runs in the tapped fragment's
                // lifecycleScope, so it is tied to that fragment's lifecycle.
                onFavoriteClicked(favoriteJourneyData.uuid, favoriteJourneyData.journey).invoke(
                    it
                )
            }
        },
        onMoreActionFavoriteClicked = {
            onMoreActionFavoriteClicked(
                favoriteJourneyData.uuid,
                index,
                lastIndex,
            ).invoke(it)
        },
    )
}

/**
 * Runs on the main thread and always dismisses the loader first. An empty target shows the generic
 * error toast and returns without navigating.
 */
fun NavigationFragment.onProcessed(alertLoader: DialogInterface?, item: Option<Pair<String, Bundle?>>) {
    alertLoader?.dismiss()
    item.orNull().let {
        it ?: run {
            context?.run { Toast.makeText(this, R.string.error_generic, Toast.LENGTH_LONG).apply { show() }.show() }
            return
        }
    }.run {
        // When the pair's first value names the route fragment, the user must confirm in a dialog
        // before navigating. Any other target is opened at once with its bundle.
        if (first == "com.calberio.route.ui.RouteFragment") {
            // The bundle is copied to a local before entering the alert builder, and the confirm
            // button then navigates with that copy.
            val _second = second
            activity?.alert(null) {
                setTitleResource(R.string.roadmap_favorite_journey_redirect_to_route_title)
                setMessageResource(R.string.roadmap_favorite_journey_redirect_to_route_body)
                positiveButton(R.string.roadmap_favorite_journey_redirect_to_route_button) {
                    navigateToFeatureFragment(findNavController(), first, _second)
                }
            }?.show()
        } else navigateToFeatureFragment(findNavController(), first, second)
    }
}
