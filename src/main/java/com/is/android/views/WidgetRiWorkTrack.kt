/*
 * Records a xiti event for Events.WIDGET_RI with chapter1 set to Events.WIDGET_RI_WORK, unlike the
 * home and search variants.
 */
package com.`is`.android.views

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

internal object WidgetRiWorkTrack : (TrackBuilder) -> Unit {

    override fun invoke(builder: TrackBuilder) {
        builder.apply {
            xiti(Events.WIDGET_RI.value) {
                chapter1 = Events.WIDGET_RI_WORK.value
            }
        }
    }
}
