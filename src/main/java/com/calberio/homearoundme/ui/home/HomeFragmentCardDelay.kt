/*
 * Reveals a card after a suspending delay, then restores the scope view and the map camera
 * depending on the current home mode.
 */
package com.calberio.homearoundme.ui.home

import com.google.android.material.card.MaterialCardView
import com.`is`.android.sharedextensions.visible
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.delay

private suspend fun HomeFragment.showCardAfterDelay(durationMilli: Long, nfragment: NavigationFragment, materialCardView: MaterialCardView) {
    delay(durationMilli)
    // If the fragment's view was destroyed during the delay, the function returns without touching
    // any view.
    if (nfragment.view == null) return
    materialCardView.visible(true)

    if (viewModel.currentMode == HomeViewModel.HomeMode.AROUND_ME) binding.scope.visible(true)
    // The detail mode keeps bottomSheetModeChanging set and leaves the camera where it is.
    if (viewModel.currentMode != HomeViewModel.HomeMode.AROUND_ME_DETAIL) {
        mapViewModel.setCameraMapToLastPosition()
        bottomSheetModeChanging = false
    }
}
