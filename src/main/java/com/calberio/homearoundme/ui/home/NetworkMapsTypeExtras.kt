/*
 * Maps a map source onto the "type" extra sent with analytics events.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.model.core.data.plans.PlanInfo.Source
import com.calberio.sdktagmanager.trackbuilder.ExtrasBuilder

internal class NetworkMapsTypeExtras(private val type: Source) : (ExtrasBuilder) -> Unit {

    override fun invoke(extras: ExtrasBuilder) {
        extras.extra("type" to when(type) {
            // NETWORK and UNKNOWN share an empty value, so the event cannot tell them apart.
            Source.NETWORK, Source.UNKNOWN -> ""
            Source.REGIONAL                -> "region"
            Source.LOCAL                   -> "local"
            Source.SCHEMATIC               -> "standard"
        })
    }

}
