package com.calberio.core.domain

import androidx.core.os.bundleOf
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.model.core.data.journey.JourneyRequest
import com.calberio.model.core.data.place.Poi
import com.ncapdevi.fragnav.NavController

/**
 * Opens the journey search with its origin and destination filled in.
 */
class NavigateToTripSearchFragmentUseCase {
    operator fun invoke(navController: NavController, from: Poi?, to: Poi?) {
        navController.navigateToFeatureFragment(
            "com.calberio.route.ui.RouteFragment",
            // The route screen's view model reads its request under this key.
            bundleOf("com.calberio.route.ui.RouteFragment.intent-param" to JourneyRequest(from?.let { JourneyRequest.From(it) }, to?.let { JourneyRequest.To(it) })),
        )
    }
}
