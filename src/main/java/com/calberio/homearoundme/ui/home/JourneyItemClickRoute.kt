/*
 * Dialog button action that builds start and end POIs from the journey's names and positions, then
 * asks the route feature to start a route from the fragment.
 */
package com.calberio.homearoundme.ui.home

import android.content.DialogInterface
import android.widget.Toast
import com.calberio.core.R
import com.calberio.core.util.Feature
import com.calberio.model.core.data.place.Poi
import com.`is`.android.views.home.bottomsheet.adapter.Journey

class JourneyItemClickRoute(
        private val modelView: Journey,
        private val fragment: HomeBottomSheetFragment
) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        // A null fromPosition or toPosition returns out of invoke at once, so no route starts and
        // no error toast appears.
        val poiStart = Poi(
                name = modelView.from,
                latLng = modelView.fromPosition ?: return
        )

        val poiEnd = Poi(
                name = modelView.to,
                latLng = modelView.toPosition ?: return
        )
        // Any exception from starting the route turns into a short error toast.
        try {
            Feature.Route.startRoute(fragment, poiStart, poiEnd)
        } catch (e: Exception) {
            // The toast appears only while the fragment still has a context.
            fragment.context?.let {
                Toast.makeText(it, R.string.error, Toast.LENGTH_SHORT).apply {
                    show()
                }
            }
        }
    }

}
