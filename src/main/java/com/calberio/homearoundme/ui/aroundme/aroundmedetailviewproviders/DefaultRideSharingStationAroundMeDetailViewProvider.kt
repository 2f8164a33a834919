/*
 * Fills the detail card for a ride-sharing station with one inflated row per distinct line number.
 * The container is emptied first and the provider returns itself.
 */
package com.calberio.homearoundme.ui.aroundme.aroundmedetailviewproviders

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.homearoundme.AroundMeDetailViewProvider
import com.calberio.feature.interop.homearoundme.AroundMeDetailViewProviderViewBinding
import com.calberio.feature.interop.homearoundme.model.FavoriteResult
import com.calberio.feature.interop.homearoundme.model.RideSharingStation
import com.calberio.homearoundme.databinding.AroundMeDetailBottomSheetItemRidesharingStationLinesBinding
import com.ncapdevi.fragnav.NavigationFragment
import org.koin.core.scope.Scope

internal class DefaultRideSharingStationAroundMeDetailViewProvider : AroundMeDetailViewProvider<RideSharingStation> {
    override fun add(
        activity: FragmentActivity,
        fragment: NavigationFragment,
        view: AroundMeDetailViewProviderViewBinding,
        item: RideSharingStation,
        onAddAsFavorite: (suspend () -> Result<FavoriteResult>)?,
        onRemoveFromFavorites: (suspend () -> Result<Unit>)?,
        registerViewModels: (List<ViewModel>) -> Unit,
        scope: Scope
    ): AroundMeDetailViewProvider<RideSharingStation> {
        // The inflater is built from the activity, so the row layouts are inflated with the
        // activity's context and theme.
        val inflater = LayoutInflater.from(activity)

        // Emptying the container first keeps rows from a previously shown station out of this
        // card.
        view.flowLayoutLines.removeAllViews()
        // distinctBy keeps the first line for each number, so lines numbered 3, 7, 3 give two
        // rows, 3 then 7, in their original order.
        item.lines.distinctBy { it.number }.forEach { line ->
            AroundMeDetailBottomSheetItemRidesharingStationLinesBinding.inflate(inflater)
                .also { itemBinding ->
                    itemBinding.line = line
                    // Each row is inflated without a parent and then appended, so the rows appear
                    // in the same order as the filtered list.
                    view.flowLayoutLines.addView(itemBinding.root)
                }
        }

        return this
    }
}
