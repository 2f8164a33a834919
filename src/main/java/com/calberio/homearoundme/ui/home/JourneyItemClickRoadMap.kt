/*
 * Dialog button action that leaves the dialog argument unused and opens a road map screen for the
 * journey.
 */
package com.calberio.homearoundme.ui.home

import android.content.DialogInterface
import com.`is`.android.views.home.bottomsheet.adapter.Journey
import com.`is`.android.views.roadmapv2.RoadMapFragment

class JourneyItemClickRoadMap(private val fragment: HomeBottomSheetFragment, private val modelView: Journey) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        // Navigates from the bottom sheet to a new RoadMapFragment built with true and the
        // journey's uuid.
        fragment.findNavController()
                .navigate(RoadMapFragment.newInstance(true, modelView.uuid))
    }
}
