/*
 * Reacts to a polygon tap by showing the zone's alert over the owning fragment's activity.
 */
package com.calberio.homearoundme.ui.aroundme

import com.calberio.design.tools.alert
import com.calberio.homearoundme.data.model.zones.BrandServicePolygons
import com.calberio.homearoundme.ui.home.PolygonClickListener

internal class ServiceZoneClickListener(
    private val owner: AroundMeDetailBottomSheetFragment,
    private val serviceZone: BrandServicePolygons.ServiceZone
) : PolygonClickListener {

    override fun onClick() {
        // If the fragment is detached, activity is null and no alert is built or shown.
        owner.activity?.alert(null, ServiceZoneAlert(serviceZone))?.show()
    }
}
