package com.calberio.homearoundme.ui.home

import android.view.animation.BaseInterpolator
import android.view.animation.LinearInterpolator
import com.calberio.core.util.getModeIconUrl
import com.calberio.core.util.map.IMapKitViewModelDelegate
import com.calberio.feature.interop.homearoundme.model.AroundMeItem
import com.calberio.homearoundme.data.model.aroundme.map.MapItem
import com.calberio.maps.model.Marker

/**
 * Animates a clicked marker between the two sizes in range, over 150 ms by default with linear
 * easing. The branch is chosen by item kind in a fixed priority order.
 */
internal fun MapItem.animateIconSize(
    mapDelegate: IMapKitViewModelDelegate,
    clickedMarker: Marker,
    range: Pair<Float, Float>,
    interpolator: BaseInterpolator = LinearInterpolator(),
    duration: Int = 150,
    getMarkerSizeFromItem: (MapItem) -> Int
) {
    // A Branded item with a null brand falls through to the later checks rather than matching
    // here.
    val brand = (this as? AroundMeItem.Branded)?.brand
    when {
        brand != null -> {
            mapDelegate.animateMarkerItemSize(
                brand = brand,
                iconSize = getMarkerSizeFromItem(this),
                marker = clickedMarker,
                fromToValues = range,
                duration = duration,
                interpolator = interpolator
            )
        }

        // Checked after brand, so an item that is both Branded with a brand and HasPoi animates by
        // brand.
        this is AroundMeItem.HasPoi -> {
            mapDelegate.animateMarkerItemSize(
                poi = this.poi,
                iconSize = getMarkerSizeFromItem(this),
                marker = clickedMarker,
                fromToValues = range,
                duration = duration,
                interpolator = interpolator
            )
        }

        this is AroundMeItem.Modded -> {
            // A mode image name takes precedence; without one, the transport mode icon is used
            // with iconSize instead of fontSize.
            modeImageName?.let {
                mapDelegate.animateMarkerItemSize(
                    url = it.getModeIconUrl(),
                    iconSize = getMarkerSizeFromItem(this),
                    marker = clickedMarker,
                    fromToValues = range,
                    duration = duration,
                    interpolator = interpolator
                )
            } ?: mapDelegate.animateMarkerItemSize(
                mode = this.mode,
                iconSize = getMarkerSizeFromItem(this),
                marker = clickedMarker,
                fromToValues = range,
                duration = duration,
                interpolator = interpolator
            )
        }

        else -> {
            // Fallback for any other item, drawn from its icon resource and colour.
            mapDelegate.animateMarkerItemSize(
                iconSize = getMarkerSizeFromItem(this),
                iconRes = this.iconRes,
                colorRes = this.colorRes,
                marker = clickedMarker,
                fromToValues = range,
                duration = duration,
                interpolator = interpolator
            )

        }
    }
}
