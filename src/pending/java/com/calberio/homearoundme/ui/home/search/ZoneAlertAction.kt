package com.calberio.homearoundme.ui.home.search

import android.content.Context
import com.calberio.design.tools.alert
import com.calberio.homearoundme.data.model.zones.BrandServicePolygons
import com.calberio.homearoundme.ui.canShowAlert

internal class ZoneAlertAction(
    private val zone: BrandServicePolygons.ServiceZone,
    private val fragmentContext: Context,
) : () -> Unit {

    override fun invoke() {
        // Zone types that cannot show an alert make this a no-op, so no dialog is built.
        if (!zone.type.canShowAlert()) return

        fragmentContext.alert(init = ZoneAlertBuilder(zone)).show()
    }

}
