/*
 * Fills the detail card of a stop point with schedules by handing its lines and grouped departures
 * to showLineDepartures, the routine the clustered stop card uses too. Row clicks are tagged and
 * open the line page from there. Of the provider's own state, add passes on only the attendance
 * interop and the tag manager, besides the view and fragment.
 */
package com.calberio.homearoundme.ui.aroundme.aroundmedetailviewproviders

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.attendance.AttendanceInterop
import com.calberio.feature.interop.homearoundme.AroundMeDetailViewProvider
import com.calberio.feature.interop.homearoundme.AroundMeDetailViewProviderViewBinding
import com.calberio.feature.interop.homearoundme.model.FavoriteResult
import com.calberio.feature.interop.homearoundme.model.StopPointWithSchedules
import com.calberio.sdktagmanager.SDKTagManager
import com.ncapdevi.fragnav.NavigationFragment
import org.koin.core.scope.Scope

/**
 * Fills a stop point card with its lines and their next departures, like the clustered stop card.
 */
class DefaultStopPointWithSchedulesAroundMeDetailViewProvider(
    private val attendanceInterop: AttendanceInterop?,
    private val fusedLocationClient: FusedLocationClient,
    private val tagManager: SDKTagManager,
) : AroundMeDetailViewProvider<StopPointWithSchedules> {
    override fun add(
        activity: FragmentActivity,
        fragment: NavigationFragment,
        view: AroundMeDetailViewProviderViewBinding,
        item: StopPointWithSchedules,
        onAddAsFavorite: (suspend () -> Result<FavoriteResult>)?,
        onRemoveFromFavorites: (suspend () -> Result<Unit>)?,
        registerViewModels: (List<ViewModel>) -> Unit,
        scope: Scope
    ): AroundMeDetailViewProvider<StopPointWithSchedules> {
        // Rows follow the order of item.data, and every line becomes an adapter item, whether or
        // not a departure group exists for it.
        showLineDepartures(view, fragment, item.data.map { it.line }, item.groupedLineDepartures, attendanceInterop, tagManager)
        return this
    }
}
