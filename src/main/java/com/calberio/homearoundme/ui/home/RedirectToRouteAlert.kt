/*
 * Sets up an alert that offers to open a route for a favorite journey, with a localized title and
 * body.
 */
package com.calberio.homearoundme.ui.home

import android.content.DialogInterface
import android.os.Bundle
import com.calberio.core.R
import com.calberio.design.tools.AlertBuilder

internal class RedirectToRouteAlert(
    private val fragment: HomeBottomSheetFragment,
    private val target: Pair<String, Bundle>,
) : (AlertBuilder<out DialogInterface>) -> Unit {

    override fun invoke(alert: AlertBuilder<out DialogInterface>) = with(alert) {
        setTitleResource(R.string.roadmap_favorite_journey_redirect_to_route_title)
        setMessageResource(R.string.roadmap_favorite_journey_redirect_to_route_body)
        // Only a positive button is set, and tapping it runs RedirectToRouteClick with the same
        // fragment and target pair.
        positiveButton(
            R.string.roadmap_favorite_journey_redirect_to_route_button,
            RedirectToRouteClick(fragment, target)
        )
    }

}
