/*
 * Packs a style, a layer and a location into one Triple without checking them, in the same shape
 * MapWalkCircleFlatMapLatest accepts as input.
 */
package com.calberio.homearoundme.ui.home.search

import com.calberio.core.utilities.option.Option
import com.calberio.location.model.Location
import com.calberio.model.feature.homearoundme.v2.MapLayer
import com.calberio.model.feature.homearoundme.v2.MapStyle

class MapWalkCircleTriple() {
    suspend operator fun invoke(
        style: Option<MapStyle>,
        layer: Option<MapLayer>,
        location: Location?
    ): Triple<Option<MapStyle>, Option<MapLayer>, Location?> = Triple(style, layer, location)
}
