package com.calberio.homearoundme.ui.aroundme.aroundmedetailviewproviders

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.calberio.core.feature.Schedules
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.attendance.AttendanceInterop
import com.calberio.feature.interop.homearoundme.AroundMeDetailViewProvider
import com.calberio.feature.interop.homearoundme.AroundMeDetailViewProviderViewBinding
import com.calberio.feature.interop.homearoundme.model.ClusteredLineStopPoint
import com.calberio.feature.interop.homearoundme.model.FavoriteResult
import com.calberio.feature.interop.homearoundme.model.LineDepartureGroup
import com.calberio.feature.interop.homearoundme.model.Transport
import com.calberio.homearoundme.ui.aroundme.adapter.lineDetailAdapter
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.trackbuilder.extras
import com.ncapdevi.fragnav.NavigationFragment
import org.koin.core.scope.Scope

/**
 * Fills a clustered stop card with one row per line, with its next departures and attendance; a
 * row click opens that line's page at the stop.
 */
class DefaultClusteredLineStopPointAroundMeDetailViewProvider(
    private val attendanceInterop: AttendanceInterop?,
    private val fusedLocationClient: FusedLocationClient,
    private val tagManager: SDKTagManager,
) : AroundMeDetailViewProvider<ClusteredLineStopPoint> {
    override fun add(
        activity: FragmentActivity,
        fragment: NavigationFragment,
        view: AroundMeDetailViewProviderViewBinding,
        item: ClusteredLineStopPoint,
        onAddAsFavorite: (suspend () -> Result<FavoriteResult>)?,
        onRemoveFromFavorites: (suspend () -> Result<Unit>)?,
        registerViewModels: (List<ViewModel>) -> Unit,
        scope: Scope
    ): AroundMeDetailViewProvider<ClusteredLineStopPoint> {
        showLineDepartures(view, fragment, item.data.map { it.line }, item.groupedLineDepartures, attendanceInterop, tagManager)
        return this
    }
}

/**
 * The line rows of a stop card: each line with the departures known for it; a click tags the
 * schedules action and opens the line's page in the clicked direction, at the stop point served.
 */
internal fun showLineDepartures(
    view: AroundMeDetailViewProviderViewBinding,
    fragment: NavigationFragment,
    lines: List<Transport.Line>,
    departures: List<LineDepartureGroup>,
    attendanceInterop: AttendanceInterop?,
    tagManager: SDKTagManager,
) {
    val adapter = lineDetailAdapter(departures, attendanceInterop, fragment) { line, direction, stopPoint, _ ->
        tagManager.track {
            mixpanel(Events.SCHEDULES_ACTION.value) {
                extras = extras {
                    extra("line" to line.number)
                }
            }
        }
        fragment.findNavController().navigateToFeatureFragment(
            "com.calberio.feature.schedules.line.ui.LineFragment",
            Schedules.Line.lineFragmentArgs(line.id, direction, stopPoint?.id)
        )
    }
    view.lineDetailRecycler.adapter = adapter
    adapter.items = lines
}
