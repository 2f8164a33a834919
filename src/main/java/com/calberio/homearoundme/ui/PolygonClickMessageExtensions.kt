/*
 * Maps each service zone type to the string resources used for its alert title and description,
 * and decides which types get an alert at all. Operating zones have no dialog: canShowAlert
 * returns false for them, and both resource lookups throw for them. Callers should therefore check
 * canShowAlert before asking for a title or message. The fragment extension builds a
 * ServiceZoneAlert from a clicked polygon zone and shows it through the hosting activity.
 */
package com.calberio.homearoundme.ui

import androidx.fragment.app.Fragment
import com.calberio.core.R
import com.calberio.design.tools.alert
import com.calberio.homearoundme.data.model.zones.BrandServicePolygons
import com.calberio.homearoundme.ui.aroundme.ServiceZoneAlert
import com.calberio.model.core.data.zone.BrandServiceZones

/**
 * Gives the string resource id of the alert body for this zone type; for OPERATING, error() throws
 * an IllegalStateException instead of returning.
 */
fun BrandServiceZones.ServiceZone.Type.getAlertMessage() = when (this) {
    BrandServiceZones.ServiceZone.Type.OPERATING -> error("Operating has no dialog")
    BrandServiceZones.ServiceZone.Type.FORCED_PARKING -> R.string.operator_zone_forced_parking_dialog_description
    BrandServiceZones.ServiceZone.Type.PREFERENTIAL_PARKING -> R.string.operator_zone_preferential_parking_dialog_description
    BrandServiceZones.ServiceZone.Type.NO_PARKING -> R.string.operator_zone_no_parking_dialog_description
    BrandServiceZones.ServiceZone.Type.SPEED_LIMIT -> R.string.operator_zone_speed_limit_dialog_description
    BrandServiceZones.ServiceZone.Type.NO_RIDING_ZONE -> R.string.operator_no_riding_limit_dialog_description
}

/**
 * Gives the title resource with the same per-type mapping as getAlertMessage, so a title and its
 * body always come from the same zone type; OPERATING throws here as well.
 */
fun BrandServiceZones.ServiceZone.Type.getAlertTitle() = when (this) {
    BrandServiceZones.ServiceZone.Type.OPERATING -> error("Operating has no dialog")
    BrandServiceZones.ServiceZone.Type.FORCED_PARKING -> R.string.operator_zone_forced_parking_dialog_title
    BrandServiceZones.ServiceZone.Type.PREFERENTIAL_PARKING -> R.string.operator_zone_preferential_parking_dialog_title
    BrandServiceZones.ServiceZone.Type.NO_PARKING -> R.string.operator_zone_no_parking_dialog_title
    BrandServiceZones.ServiceZone.Type.SPEED_LIMIT -> R.string.operator_zone_speed_limit_dialog_title
    BrandServiceZones.ServiceZone.Type.NO_RIDING_ZONE -> R.string.operator_no_riding_limit_dialog_title
}

/**
 * This is false only for OPERATING, the one type whose title and message lookups throw, so it
 * guards calls to both.
 */
fun BrandServiceZones.ServiceZone.Type.canShowAlert() = when (this) {
    BrandServiceZones.ServiceZone.Type.OPERATING -> false
    else -> true
}

/**
 * Tells the user, in an alert, what the clicked service zone means.
 */
fun Fragment.showPolygonClickMessage(zone: BrandServicePolygons.ServiceZone) {
    // If the fragment is not attached, activity is null and the safe calls skip both building and
    // showing the alert.
    activity?.alert(null, ServiceZoneAlert(zone))?.show()
}
