package com.calberio.feature.schedules.domain

import com.calberio.core.feature.Schedules
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.ktulu.schedules.model.place.FavoriteStop
import com.ncapdevi.fragnav.NavigationFragment

internal class FavoriteStopNavigationLambda(private val useCase: GetFavoriteStopsUseCase, private val favorite: FavoriteStop) :
    suspend (NavigationFragment, String, String) -> Unit {
    override suspend fun invoke(fragment: NavigationFragment, stopPointId: String, eventValue: String) {
        // The tracking event is sent before navigating, so it is recorded even if the navigation
        // call throws.
        useCase.sdkTagManager.track(LineTrackingAction(favorite, eventValue))
        // The stop screen is reached by class name, so the fragment must keep that fully qualified
        // name for this lookup to resolve.
        fragment.findNavController()
            .navigateToFeatureFragment(
                "com.calberio.feature.schedules.stoppoint.ui.StopFragment",
                Schedules.StopPoint.stopPointArgs(stopPointId)
            )
    }
}
