/*
 * Configures an alert with the favorite-journey-deleted title and body resources and a KEY_OK
 * button that dismisses the dialog explicitly, unlike the no-op handlers of the other alerts.
 */
package com.`is`.android.views.roadmapv2

import android.content.DialogInterface
import com.calberio.core.R
import com.calberio.design.tools.AlertBuilder

private object RemoveFavoriteAlert : (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(builder: AlertBuilder<out DialogInterface>) {
        builder.setTitleResource(R.string.roadmap_favorite_journey_deleted_title)
        builder.setMessageResource(R.string.roadmap_favorite_journey_deleted_body)
        builder.positiveButton(R.string.KEY_OK, DismissDialogClick)
    }
}
