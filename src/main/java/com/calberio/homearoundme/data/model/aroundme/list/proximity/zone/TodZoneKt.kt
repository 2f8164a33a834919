/*
 * Converts an AroundMeZone.Tod into a TodZone. The caller supplies the operator, the actions
 * already split into primary, secondary and info, and the matching filter categories. This
 * function formats the booking delay, parses both colors and turns each coordinate list into a
 * polygon shape. The new item starts with distance 0, no extra info fetched, and latLng set to the
 * first point of the first coordinate list.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity.zone

import android.content.res.Resources
import com.calberio.core.util.date.CoreFormatTools
import com.calberio.design.R
import com.calberio.log.Timber
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.zone.AroundMeZone
import com.`is`.android.sharedextensions.parseColor

fun AroundMeZone.Tod.toZoneTod(
    res: Resources,
    brand: AppNetwork.Operator?,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<ProximityFilters.Category>
): TodZone =
    TodZone(
        id = id,
        name = name,
        description = description,
        durationBeforeBooking = durationBeforeBooking?.let { CoreFormatTools.formatDurationToDisplay(it.toLong(), res) },
        strokeColor = zoneColor.parseColor(R.color.mode_tod),
        fillColor = fillColor.parseColor(R.color.mode_tod),
        primaryAction = actions.first,
        secondaryActions = actions.second,
        infoAction = actions.third,
        // Coordinates that cannot be turned into a polygon are logged and skipped
        shapes = coordinates.mapNotNull {
            try {
                // Each polygon gets the same stroke and fill colors as the zone itself, parsed
                // again for every shape.
                ZoneShape.Polygon(
                    it,
                    zoneColor.parseColor(R.color.mode_tod),
                    fillColor.parseColor(R.color.mode_tod)
                )
            } catch (e: Exception) {
                Timber.e(e, "Unable to build %s from %s", List::class.simpleName ?: "Unknown", it)
                null
            }
        },
        distance = 0,
        latLng = coordinates.first().first(),
        categories = categories,
        brand = brand,
        fetchedMoreInfo = false
    )
