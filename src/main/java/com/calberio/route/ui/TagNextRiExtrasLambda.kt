/*
 * Adds one extra keyed by Events.TRIP_DATE_TYPE and holding the given type;
 * TagNextRiMixpanelLambda applies it.
 */
package com.calberio.route.ui

import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.trackbuilder.ExtrasBuilder

internal class TagNextRiExtrasLambda(private val type: String) : (ExtrasBuilder) -> Unit {
    override fun invoke(extrasBuilder: ExtrasBuilder) {
        extrasBuilder.extra(Events.TRIP_DATE_TYPE.value to type)
    }
}
