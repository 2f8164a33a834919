package com.`6`

import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.calberio.core.R
import com.calberio.core.data.transport.drawable
import com.calberio.core.data.view.DisruptionCategory
import com.calberio.core.data.view.DisruptionCriticity
import com.calberio.core.util.FormatTools
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.orNull
import com.calberio.design.tools.alert
import com.calberio.homearoundme.widgets.favorites.ui.FavoriteRoadmapWidget
import com.calberio.homearoundme.widgets.favorites.ui.FavoriteRoadmapWidget.ModeLineItem
import com.calberio.instantbase.model.disruptions.Disruption
import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.trip.Journey
import com.calberio.instantbase.model.trip.results.Path
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.transport.Modes
import com.calberio.repository.journey.data.model.JourneyItem
import com.`is`.android.tools.date.DateTools
import com.`10`.HomeViewModelUtils
import com.ncapdevi.fragnav.NavigationFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

fun List<JourneyItem>.toModel(gson: Gson): List<FavoriteJourneyData> {
    // A row whose stored journey JSON fails to parse is logged and dropped rather than failing the
    // whole list.
    return mapNotNull { entity ->
        runCatching {
            FavoriteJourneyData(
                id = entity.uuid,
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
        // Read before index is advanced, so this is the path just before currentPath; a path whose
        // mode matches it produces no new item.
        val previousPath = getOrNull(index - 1)
        index++
        mode?.takeIf { previousPath?.mode != currentPath.mode }?.let { m ->
            val distance = if (HomeViewModelUtils.modesWithDistance.contains(m)) {
                FormatTools.formatDistance(context, currentPath.distance)
            } else null
            val lines = mutableListOf<ModeLineItem.Line>().apply {
                // Without a line, no paths are merged, and any following paths of the same mode
                // are skipped by the previous-mode check instead.
                currentPath.vehiclejourney?.line?.let { line ->
                    add(line.toLineFeature(currentPath.maximumPriorityDisruption))
                    // Consecutive paths with the same mode are merged into this item
                    while (this@toModeLineItems.getOrNull(index)?.mode == currentPath.mode) {
                        this@toModeLineItems.getOrNull(index)?.vehiclejourney?.line?.let { add(it.toLineFeature(currentPath.maximumPriorityDisruption)) }
                        // Index moves past each merged path, so the outer loop resumes at the
                        // first path with a different mode.
                        index++
                    }
                }
            }
            val imageUrl = currentPath.operatorId?.let {
                // Null when the path has no operator or the network has no brand for it.
                appNetworkManager.network.brands[it]?.logoUrl
            }
            finalList.add(ModeLineItem(m, lines, distance, imageUrl))
        }
    }
    return finalList
}

fun Line.toLineFeature(disruption: Disruption?): ModeLineItem.Line = ModeLineItem.Line(
    coloururl = coloururl,
    textcoloururl = textcoloururl,
    sname = sname,
    imageName = imageName,
    category = disruption?.category?.runCatching { DisruptionCategory.valueOf(this) }?.getOrNull(),
    criticity = disruption?.criticity?.runCatching { DisruptionCriticity.valueOf(this) }?.getOrNull(),
)

fun Journey.extractDate(resources: Resources, allowPastDates: Boolean = false): String? {
    val date = DateTools.parseISO8601Date(realstartdatetime) ?: Date()
    // A missing or unparsable start falls back to now, which counts as not past, so such journeys
    // still get a date string.
    if (date < Date() && !allowPastDates) return null
    val formattedTime =
        resources.getString(R.string.home_journey_item_departure_time_label).format(DateTools.getHoursWithHSymbol(date))
    val formattedDate = resources.getString(R.string.home_journey_item_departure_date_label)
        .format(SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date))
    // Joins the time and date labels with a space; the date is always dd/MM/yyyy in the default
    // locale's digits.
    return "$formattedTime $formattedDate"
}

fun List<FavoriteJourneyData>.toFeatureModel(
    context: Context,
    showPastDates: Boolean,
    appNetworkManager: AppNetworkManager,
    onFavoriteClicked: (journeyId: String, journey: Journey) -> (suspend NavigationFragment.() -> Unit),
    onMoreActionFavoriteClicked: (journeyId: String, startIndex: Int, endIndex: Int) -> (NavigationFragment.() -> Unit),
): List<FavoriteRoadmapWidget> = mapIndexed { index, favoriteJourneyData ->
    val journey = favoriteJourneyData.journey
    // Passed positionally because it follows departureDate in the widget's parameter order.
    FavoriteRoadmapWidget(
        departure = journey.from?.nameAndCity.orEmpty(),
        arrival = journey.to?.nameAndCity.orEmpty(),
        departureDate = journey.extractDate(context.resources, allowPastDates = showPastDates),
        // Walk paths are only shown when the whole journey is on foot
        journey.paths.filter { Modes.fromEnumNullable(it.mode)?.run { (this != Modes.WALK || journey.paths.filter { it.mode == Modes.WALK.name }.size == journey.paths.size) && !HomeViewModelUtils.nonDisplayableModes.contains(this) && this.drawable != null } == true }.toModeLineItems(context, appNetworkManager),
        onFavoriteClicked = {
            it.lifecycleScope.launch {
                // The factory runs inside the fragment's lifecycleScope, so it is cancelled when
                // that lifecycle is destroyed.
                onFavoriteClicked(favoriteJourneyData.id, favoriteJourneyData.journey).invoke(
                    it
                )
            }
        },
        onMoreActionFavoriteClicked = {
            onMoreActionFavoriteClicked(
                favoriteJourneyData.id,
                index,
                lastIndex,
            ).invoke(it)
        },
    )
}

fun NavigationFragment.onProcessed(alertLoader: DialogInterface?, item: Option<Pair<String, Bundle?>>) {
    alertLoader?.dismiss()
    item.orNull().let {
        // An empty Option means nothing can be navigated to, so an error toast is shown and the
        // function returns.
        it ?: run {
            context?.run { Toast.makeText(this, R.string.error_generic, Toast.LENGTH_LONG).apply { show() }.show() }
            return
        }
    }.run {
        // The route screen is opened only after the user confirms in a dialog; every other
        // destination opens directly.
        if (first == "com.calberio.route.ui.RouteFragment") {
            // second is captured in a local so the dialog callback does not resolve it against a
            // different receiver.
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
