/*
 * Fills the detail card for a stop point with one row per distinct line number. It uses the same
 * row layout as the stop area provider but sets up no click handling, and it returns itself.
 */
package com.calberio.homearoundme.ui.aroundme.aroundmedetailviewproviders

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.homearoundme.AroundMeDetailViewProvider
import com.calberio.feature.interop.homearoundme.AroundMeDetailViewProviderViewBinding
import com.calberio.feature.interop.homearoundme.model.FavoriteResult
import com.calberio.feature.interop.homearoundme.model.StopPoint
import com.calberio.homearoundme.databinding.AroundMeDetailBottomSheetItemLineStopPointLinesBinding
import com.ncapdevi.fragnav.NavigationFragment
import org.koin.core.scope.Scope

internal class DefaultStopPointAroundMeDetailViewProvider : AroundMeDetailViewProvider<StopPoint> {
    override fun add(
        activity: FragmentActivity,
        fragment: NavigationFragment,
        view: AroundMeDetailViewProviderViewBinding,
        item: StopPoint,
        onAddAsFavorite: (suspend () -> Result<FavoriteResult>)?,
        onRemoveFromFavorites: (suspend () -> Result<Unit>)?,
        registerViewModels: (List<ViewModel>) -> Unit,
        scope: Scope
    ): AroundMeDetailViewProvider<StopPoint> {
        // The rows are inflated from the activity's context, as in the ride-sharing station
        // provider.
        val inflater = LayoutInflater.from(activity)

        // Removing the old rows first keeps a reused card from showing the lines of an earlier
        // stop.
        view.flowLayoutLines.removeAllViews()
        // Only the first line for each number is kept, so numbers 2, 4, 2 produce the rows 2 and 4
        // in that order.
        item.lines.distinctBy { it.number }.forEach { line ->
            AroundMeDetailBottomSheetItemLineStopPointLinesBinding.inflate(inflater)
                .also { itemBinding ->
                    itemBinding.line = line
                    view.flowLayoutLines.addView(itemBinding.root)
                }
        }

        item.primaryAction

        // The provider returns itself after filling the lines container.
        return this
    }
}
