/*
 * Records a xiti event for Events.WIDGET_RI with chapter1 set to Events.WIDGET_RI_HOME, unlike the
 * search and work variants.
 */
package com.`is`.android.views

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

internal object WidgetRiHomeTrack : (TrackBuilder) -> Unit {

    override fun invoke(builder: TrackBuilder) {
        builder.apply {
            xiti(Events.WIDGET_RI.value) {
                chapter1 = Events.WIDGET_RI_HOME.value
            }
        }
    }
}
