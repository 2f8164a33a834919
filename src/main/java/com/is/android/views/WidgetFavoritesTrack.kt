/*
 * Records the favorites widget interaction twice: a batch event for opening schedules, then a xiti
 * event whose chapter1 is Events.HOUR_BOTTOM.
 */
package com.`is`.android.views

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.BatchEvents
import com.calberio.sdktagmanager.events.Events

internal object WidgetFavoritesTrack : (TrackBuilder) -> Unit {

    override fun invoke(builder: TrackBuilder) {
        builder.apply {

            batch(BatchEvents.WIDGET_FAVORITES_OPEN_SCHEDULES.value)

            xiti(Events.WIDGET_FAVORITES.value) {
                chapter1 = Events.HOUR_BOTTOM.value
            }
        }
    }
}
