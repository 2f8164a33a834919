/*
 * Fills an alert builder with the roadmap_favorite_journey_deleted title and body strings. Its
 * only button is KEY_OK, which dismisses the dialog through JourneyV2ItemMenuDismiss.
 */
package com.calberio.homearoundme.ui.home

import android.content.DialogInterface
import com.calberio.core.R
import com.calberio.design.tools.AlertBuilder

object JourneyV2ItemMenuDeleteAlert : (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(alert: AlertBuilder<out DialogInterface>) {
        alert.setTitleResource(R.string.roadmap_favorite_journey_deleted_title)
        alert.setMessageResource(R.string.roadmap_favorite_journey_deleted_body)
        alert.positiveButton(R.string.KEY_OK, JourneyV2ItemMenuDismiss)
    }

}
