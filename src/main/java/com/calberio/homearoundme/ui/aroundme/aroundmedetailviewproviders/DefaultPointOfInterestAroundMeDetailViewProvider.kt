/*
 * Shows the favorite button for a point of interest on an around-me detail view. add makes the
 * button visible, seeds its state from the item's isAFavorite, and passes both favorite callbacks
 * to setFavorite. It uses the fragment's lifecycleScope, so click coroutines are cancelled when
 * that lifecycle is destroyed. add returns the provider itself.
 */
package com.calberio.homearoundme.ui.aroundme.aroundmedetailviewproviders

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.homearoundme.AroundMeDetailViewProvider
import com.calberio.feature.interop.homearoundme.AroundMeDetailViewProviderViewBinding
import com.calberio.feature.interop.homearoundme.model.FavoriteResult
import com.calberio.feature.interop.homearoundme.model.PointOfInterest
import com.ncapdevi.fragnav.NavigationFragment
import org.koin.core.scope.Scope

class DefaultPointOfInterestAroundMeDetailViewProvider : AroundMeDetailViewProvider<PointOfInterest> {

    override fun add(
        activity: FragmentActivity,
        fragment: NavigationFragment,
        view: AroundMeDetailViewProviderViewBinding,
        item: PointOfInterest,
        onAddAsFavorite: (suspend () -> Result<FavoriteResult>)?,
        onRemoveFromFavorites: (suspend () -> Result<Unit>)?,
        registerViewModels: (List<ViewModel>) -> Unit,
        scope: Scope
    ): AroundMeDetailViewProvider<PointOfInterest> = this.apply {
        with(view) {
            addAsAFavoriteButton.isVisible = true

            val enabled = item.isAFavorite

            // The !! operators make both callbacks required for this provider; if either is null,
            // add throws NullPointerException before any listener is installed.
            setFavorite(enabled, onAddAsFavorite!!, onRemoveFromFavorites!!, fragment.lifecycleScope)
        }
    }
}
