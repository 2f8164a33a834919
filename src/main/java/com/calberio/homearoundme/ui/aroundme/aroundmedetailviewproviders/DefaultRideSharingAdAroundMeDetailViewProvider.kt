/*
 * Fills the detail card for a ride-sharing ad by clearing the card's block container and then
 * inflating the ad's info blocks into it with the activity's layout inflater, returning the same
 * provider instance.
 */
package com.calberio.homearoundme.ui.aroundme.aroundmedetailviewproviders

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.calberio.core.ui.inflate
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.homearoundme.AroundMeDetailViewProvider
import com.calberio.feature.interop.homearoundme.AroundMeDetailViewProviderViewBinding
import com.calberio.feature.interop.homearoundme.model.FavoriteResult
import com.calberio.feature.interop.homearoundme.model.RideSharingAd
import com.ncapdevi.fragnav.NavigationFragment
import org.koin.core.scope.Scope

internal class DefaultRideSharingAdAroundMeDetailViewProvider : AroundMeDetailViewProvider<RideSharingAd> {
    override fun add(
        activity: FragmentActivity,
        fragment: NavigationFragment,
        view: AroundMeDetailViewProviderViewBinding,
        item: RideSharingAd,
        onAddAsFavorite: (suspend () -> Result<FavoriteResult>)?,
        onRemoveFromFavorites: (suspend () -> Result<Unit>)?,
        registerViewModels: (List<ViewModel>) -> Unit,
        scope: Scope
    ): AroundMeDetailViewProvider<RideSharingAd> {

        // Clearing first means a binding reused for another ad shows only this ad's blocks instead
        // of appending to the old ones.
        view.flowLayoutBlocks.removeAllViews()

        // The inflate extension takes the target container and the activity's inflater, so the
        // blocks follow the list order held in detailViewInfo.
        item.detailViewInfo.infoBlocks.inflate(
            view.flowLayoutBlocks,
            activity.layoutInflater
        )

        return this
    }
}
