/*
 * Groups one detail view provider per around-me model type, seven in all, so a caller can pick the
 * renderer that matches the item being shown. As a data class it gets generated equality and copy,
 * so a single provider can be replaced while the other six are kept.
 */
package com.calberio.feature.interop.homearoundme

import com.calberio.feature.interop.homearoundme.model.ClusteredLineStopPoint
import com.calberio.feature.interop.homearoundme.model.PointOfInterest
import com.calberio.feature.interop.homearoundme.model.RideSharingAd
import com.calberio.feature.interop.homearoundme.model.RideSharingStation
import com.calberio.feature.interop.homearoundme.model.StopArea
import com.calberio.feature.interop.homearoundme.model.StopPoint
import com.calberio.feature.interop.homearoundme.model.StopPointWithSchedules

/**
 * Each property's type argument is its model class, so handing an item to the wrong provider fails
 * at compile time instead of at runtime.
 */
data class AroundMeDetailViewProviderContainer(
    val stopArea : AroundMeDetailViewProvider<StopArea>,
    val clusteredLineStopPoint : AroundMeDetailViewProvider<ClusteredLineStopPoint>,
    val stopPointWithSchedules : AroundMeDetailViewProvider<StopPointWithSchedules>,
    val stopPoint : AroundMeDetailViewProvider<StopPoint>,
    val rideSharingStation : AroundMeDetailViewProvider<RideSharingStation>,
    val rideSharingAd : AroundMeDetailViewProvider<RideSharingAd>,
    val pointOfInterest : AroundMeDetailViewProvider<PointOfInterest>
)
